/*
 * Wires BusRouteResultActivity's fields to views looked up by id in a source view: four views plus
 * a debounced click handler on return_img that calls onViewClick. unbind reverses all of it and
 * may run only once per binding.
 */
package com.orange.amaplike.busresult;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.alteto.zjh.renrenbang.R;

public class BusRouteResultActivity_ViewBinding implements Unbinder {
  private BusRouteResultActivity target;

  private View returnImgView;

  @UiThread
  public BusRouteResultActivity_ViewBinding(BusRouteResultActivity target) {
    // With no explicit source, the lookup searches the whole activity window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusRouteResultActivity_ViewBinding(final BusRouteResultActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.route_plan_map, "field 'mMapView'", MapView.class);
    target.mNestScrollView = Utils.findRequiredViewAsType(source, R.id.bus_paths_bottom_sheet, "field 'mNestScrollView'", NestedScrollView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.bus_paths_viewpage, "field 'mViewPager'", ViewPager.class);
    target.mStepsList = Utils.findRequiredViewAsType(source, R.id.bus_segment_list, "field 'mStepsList'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.return_img, "method 'onViewClick'");
    // The view is kept so unbind can detach its listener later.
    returnImgView = view;
    // The debouncing listener ignores further clicks that arrive before the current click is
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BusRouteResultActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partially failed unbind counts as done.
    this.target = null;

    target.mMapView = null;
    target.mNestScrollView = null;
    target.mViewPager = null;
    target.mStepsList = null;

    returnImgView.setOnClickListener(null);
    returnImgView = null;
  }
}
