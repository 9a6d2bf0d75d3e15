/*
 * Connects RoutePlanActivity to the views in its layout: the constructor looks up each view by
 * resource id, assigns it to a field of the activity, and attaches click listeners that forward to
 * the activity's handler methods. The thirteen clickable views are also kept in this object's own
 * fields, so unbind can later detach their listeners. The activity reads the bound fields after
 * construction. unbind then nulls the activity's fields and clears every listener, so the activity
 * stops holding views once its layout is torn down. A binding supports only one unbind.
 */
package com.orange.amaplike;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.alteto.zjh.renrenbang.R;

/**
 * Holds the bound activity plus one reference per view that received a click listener. Views that
 * are only assigned to activity fields are not kept here, because unbind reaches them through the
 * activity.
 */
public class RoutePlanActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings were
   * already released.
   */
  private RoutePlanActivity target;

  /**
   * Each of these fields is assigned right after its listener is attached and read again only in
   * unbind, where the listener is removed.
   */
  private View topSearchLayoutView;
  private View locaBtnView;
  private View floatBtnView;
  private View naviStartBtn1View;
  private View naviStartBtnView;
  private View callBtnView;
  private View pathLayoutView;
  private View pathLayout1View;
  private View pathLayout2View;
  private View returnBtnView;
  private View startEditLayoutView;
  private View toEditLayoutView;
  private View exchangeBtnView;

  @UiThread
  public RoutePlanActivity_ViewBinding(RoutePlanActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view; otherwise the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoutePlanActivity_ViewBinding(final RoutePlanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view so that one reference serves the field cast, the listener
    // registration and the saved field.
    View view;
    // findRequiredViewAsType throws when the id is absent or the view has the wrong class, and
    // puts the quoted field description in the message.
    target.mPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'mPhoneNumber'", TextView.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'mTopLayout'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.route_plan_tab_layout, "field 'mTabLayout'", TabLayout.class);
    // Clickable views take three steps: look up the raw view, cast it for the activity field, then
    // attach the listener to the same object. The description names both the field and the method,
    // so a failure message shows both uses.
    view = Utils.findRequiredView(source, R.id.top_search_layout, "field 'mTopSearchLayout' and method 'onViewclik'");
    target.mTopSearchLayout = Utils.castView(view, R.id.top_search_layout, "field 'mTopSearchLayout'", LinearLayout.class);
    topSearchLayoutView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the first has
    // been re-enabled on the main thread, so a quick double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so onViewclik can tell its many sources apart, most likely by
        // view id.
        target.onViewclik(p0);
      }
    });
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.route_plan_map, "field 'mMapView'", TextureMapView.class);
    // The current-location button has its own handler, which takes no argument.
    view = Utils.findRequiredView(source, R.id.route_plan_loca_btn, "field 'mImageViewBtn' and method 'LocaBtnOnclick'");
    target.mImageViewBtn = Utils.castView(view, R.id.route_plan_loca_btn, "field 'mImageViewBtn'", ImageView.class);
    locaBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because LocaBtnOnclick takes no parameter.
        target.LocaBtnOnclick();
      }
    });
    target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mTargetText = Utils.findRequiredViewAsType(source, R.id.route_plan_to_edit, "field 'mTargetText'", TextView.class);
    target.mBusResultRview = Utils.findRequiredViewAsType(source, R.id.bus_result_recyclerView, "field 'mBusResultRview'", RecyclerView.class);
    // The floating button, both navigation-start controls and the three path layouts share
    // onViewclik with the top search layout.
    view = Utils.findRequiredView(source, R.id.route_plan_float_btn, "field 'mFloatBtn' and method 'onViewclik'");
    target.mFloatBtn = Utils.castView(view, R.id.route_plan_float_btn, "field 'mFloatBtn'", FloatingActionButton.class);
    floatBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    target.mSheetHeadLayout = Utils.findRequiredViewAsType(source, R.id.sheet_head_layout, "field 'mSheetHeadLayout'", LinearLayout.class);
    target.mPoiTitleText = Utils.findRequiredViewAsType(source, R.id.route_plan_poi_title, "field 'mPoiTitleText'", TextView.class);
    target.mNesteScrollView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'mNesteScrollView'", NestedScrollView.class);
    target.mPoiDescText = Utils.findRequiredViewAsType(source, R.id.route_plan_poi_desc, "field 'mPoiDescText'", TextView.class);
    target.mPoiDetailLayout = Utils.findRequiredViewAsType(source, R.id.route_plan_poi_detail_layout, "field 'mPoiDetailLayout'", LinearLayout.class);
    target.mPathDetailRecView = Utils.findRequiredViewAsType(source, R.id.path_detail_recyclerView, "field 'mPathDetailRecView'", RecyclerView.class);
    target.mPathTipsText = Utils.findRequiredViewAsType(source, R.id.path_detail_traffic_light_text, "field 'mPathTipsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.navi_start_btn_1, "field 'mNaviText' and method 'onViewclik'");
    target.mNaviText = Utils.castView(view, R.id.navi_start_btn_1, "field 'mNaviText'", TextView.class);
    naviStartBtn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.navi_start_btn, "field 'mNaviBtn' and method 'onViewclik'");
    target.mNaviBtn = Utils.castView(view, R.id.navi_start_btn, "field 'mNaviBtn'", Button.class);
    naviStartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    // The call button's handler also takes no view, so nothing is passed on.
    view = Utils.findRequiredView(source, R.id.bt_phonecall, "field 'dadianhua' and method 'callBtnOnclick'");
    target.dadianhua = Utils.castView(view, R.id.bt_phonecall, "field 'dadianhua'", Button.class);
    callBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBtnOnclick();
      }
    });
    // There are three path layouts (path_layout, path_layout1, path_layout2), each matched to a
    // duration and a distance text further down. All three go to the same handler.
    view = Utils.findRequiredView(source, R.id.path_layout, "field 'mPathLayout' and method 'onViewclik'");
    target.mPathLayout = Utils.castView(view, R.id.path_layout, "field 'mPathLayout'", LinearLayout.class);
    pathLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.path_layout1, "field 'mPathLayout1' and method 'onViewclik'");
    target.mPathLayout1 = Utils.castView(view, R.id.path_layout1, "field 'mPathLayout1'", LinearLayout.class);
    pathLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.path_layout2, "field 'mPathLayout2' and method 'onViewclik'");
    target.mPathLayout2 = Utils.castView(view, R.id.path_layout2, "field 'mPathLayout2'", LinearLayout.class);
    pathLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    // These six text views have no listener, so only the activity fields hold them.
    target.mPathDurText = Utils.findRequiredViewAsType(source, R.id.path_general_time, "field 'mPathDurText'", TextView.class);
    target.mPathDurText1 = Utils.findRequiredViewAsType(source, R.id.path_general_time1, "field 'mPathDurText1'", TextView.class);
    target.mPathDurText2 = Utils.findRequiredViewAsType(source, R.id.path_general_time2, "field 'mPathDurText2'", TextView.class);
    target.mPathDisText = Utils.findRequiredViewAsType(source, R.id.path_general_distance, "field 'mPathDisText'", TextView.class);
    target.mPathDisText1 = Utils.findRequiredViewAsType(source, R.id.path_general_distance1, "field 'mPathDisText1'", TextView.class);
    target.mPathDisText2 = Utils.findRequiredViewAsType(source, R.id.path_general_distance2, "field 'mPathDisText2'", TextView.class);
    // The return button and the next three views get a listener but no activity field, so the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.route_plan_return_btn, "method 'onViewclik'");
    returnBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_plan_start_edit_layout, "method 'onViewclik'");
    startEditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_plan_to_edit_layout, "method 'onViewclik'");
    toEditLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.route_plan_exchange_btn, "method 'onViewclik'");
    exchangeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoutePlanActivity target = this.target;
    // A second unbind throws here, before any view field is touched. This also keeps the listener
    // clearing below from running on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first so that a later call sees the unbound state.
    this.target = null;

    // Nulling each bound field lets the views be collected even if the activity outlives its
    // layout. Any code that uses these fields after unbind will read null.
    target.mPhoneNumber = null;
    target.mTopLayout = null;
    target.mTabLayout = null;
    target.mTopSearchLayout = null;
    target.mMapView = null;
    target.mImageViewBtn = null;
    target.mCoordinatorLayout = null;
    target.mTargetText = null;
    target.mBusResultRview = null;
    target.mFloatBtn = null;
    target.mSheetHeadLayout = null;
    target.mPoiTitleText = null;
    target.mNesteScrollView = null;
    target.mPoiDescText = null;
    target.mPoiDetailLayout = null;
    target.mPathDetailRecView = null;
    target.mPathTipsText = null;
    target.mNaviText = null;
    target.mNaviBtn = null;
    target.dadianhua = null;
    target.mPathLayout = null;
    target.mPathLayout1 = null;
    target.mPathLayout2 = null;
    target.mPathDurText = null;
    target.mPathDurText1 = null;
    target.mPathDurText2 = null;
    target.mPathDisText = null;
    target.mPathDisText1 = null;
    target.mPathDisText2 = null;

    // These fields are never null at this point, because construction would have thrown on a
    // missing view. Removing each listener drops the inner class's hidden reference to the
    // activity.
    topSearchLayoutView.setOnClickListener(null);
    topSearchLayoutView = null;
    locaBtnView.setOnClickListener(null);
    locaBtnView = null;
    floatBtnView.setOnClickListener(null);
    floatBtnView = null;
    naviStartBtn1View.setOnClickListener(null);
    naviStartBtn1View = null;
    naviStartBtnView.setOnClickListener(null);
    naviStartBtnView = null;
    callBtnView.setOnClickListener(null);
    callBtnView = null;
    pathLayoutView.setOnClickListener(null);
    pathLayoutView = null;
    pathLayout1View.setOnClickListener(null);
    pathLayout1View = null;
    pathLayout2View.setOnClickListener(null);
    pathLayout2View = null;
    returnBtnView.setOnClickListener(null);
    returnBtnView = null;
    startEditLayoutView.setOnClickListener(null);
    startEditLayoutView = null;
    toEditLayoutView.setOnClickListener(null);
    toEditLayoutView = null;
    // This is the last of the thirteen listener fields; after it, the binding holds no references
    // to views or the activity.
    exchangeBtnView.setOnClickListener(null);
    exchangeBtnView = null;
  }
}
