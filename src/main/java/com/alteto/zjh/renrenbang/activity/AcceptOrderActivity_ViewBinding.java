/*
 * Binds AcceptOrderActivity's map, buttons and time label from a view tree and sends clicks on
 * four buttons to the activity's onClick. The constructor looks up each id, stores typed views
 * into the activity's fields, and keeps each clickable view in a private field here so unbind can
 * detach its listener later. unbind reverses all of this once; a second call throws.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alteto.zjh.renrenbang.R;

public class AcceptOrderActivity_ViewBinding implements Unbinder {
  private AcceptOrderActivity target;

  private View view2131230885;

  private View view2131230878;

  private View view2131230880;

  private View view2131230879;

  @UiThread
  public AcceptOrderActivity_ViewBinding(AcceptOrderActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AcceptOrderActivity_ViewBinding(final AcceptOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type, so a layout change fails here at bind time rather than later.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.bt_phonecall, "field 'btPhonecall' and method 'onClick'");
    target.btPhonecall = Utils.castView(view, R.id.bt_phonecall, "field 'btPhonecall'", Button.class);
    view2131230885 = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so one tap calls
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_acceptorder, "field 'btAcceptorder' and method 'onClick'");
    target.btAcceptorder = Utils.castView(view, R.id.bt_acceptorder, "field 'btAcceptorder'", Button.class);
    view2131230878 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_daohang, "field 'btDaohang' and method 'onClick'");
    target.btDaohang = Utils.castView(view, R.id.bt_daohang, "field 'btDaohang'", Button.class);
    view2131230880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTakeUpTime = Utils.findRequiredViewAsType(source, R.id.tv_takeuptime, "field 'tvTakeUpTime'", TextView.class);
    // bt_cancelorder has no field in the activity; only the view reference is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.bt_cancelorder, "method 'onClick'");
    view2131230879 = view;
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
    AcceptOrderActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of running the clean-up
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.btPhonecall = null;
    target.btAcceptorder = null;
    target.btDaohang = null;
    target.tvTakeUpTime = null;

    // Removing each listener drops the anonymous listener's reference to the activity, which would
    // otherwise stay reachable through the views.
    view2131230885.setOnClickListener(null);
    view2131230885 = null;
    view2131230878.setOnClickListener(null);
    view2131230878 = null;
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
