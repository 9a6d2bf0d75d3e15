/*
 * Wires RealtimeLocationActivity to its layout by storing the map, the three helper text views and
 * two click handlers. The constructor finds the map view and three text views by id and stores
 * them on the activity. Clicks on the back and call views are forwarded to the activity's onClick.
 * unbind() clears those fields and listeners, and it can run only once.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alteto.zjh.renrenbang.R;

public class RealtimeLocationActivity_ViewBinding implements Unbinder {
  private RealtimeLocationActivity target;

  private View backView;

  private View callView;

  @UiThread
  public RealtimeLocationActivity_ViewBinding(RealtimeLocationActivity target) {
    // Views are searched from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealtimeLocationActivity_ViewBinding(final RealtimeLocationActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws IllegalStateException that names the field,
    // so the layout must contain a MapView under realtime_map.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.realtime_map, "field 'mMapView'", MapView.class);
    target.tvHelperName = Utils.findRequiredViewAsType(source, R.id.tv_helper_name, "field 'tvHelperName'", TextView.class);
    target.tvHelperPhone = Utils.findRequiredViewAsType(source, R.id.tv_helper_phone, "field 'tvHelperPhone'", TextView.class);
    target.tvHelperPosition = Utils.findRequiredViewAsType(source, R.id.tv_helper_position, "field 'tvHelperPosition'", TextView.class);
    view = Utils.findRequiredView(source, R.id.realtime_back, "method 'onClick'");
    backView = view;
    // Both listeners forward to the same onClick, which switches on the view id; repeat clicks
    // arriving before the main thread's next queued task are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_helper_call, "method 'onClick'");
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RealtimeLocationActivity target = this.target;
    // Clearing target first means any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.tvHelperName = null;
    target.tvHelperPhone = null;
    target.tvHelperPosition = null;

    // The stored views lose their listeners, so they no longer reach the activity.
    backView.setOnClickListener(null);
    backView = null;
    callView.setOnClickListener(null);
    callView = null;
  }
}
