/*
 * Binds the order management screen's tab strip and view pager to the activity's fields and
 * forwards back-button clicks to its onClick method. The back view is kept here only so unbind can
 * detach its listener. unbind then nulls the two activity fields, and it fails if called a second
 * time.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteto.zjh.renrenbang.R;

public class OrdermanagementActivity_ViewBinding implements Unbinder {
  private OrdermanagementActivity target;

  private View view2131231239;

  @UiThread
  public OrdermanagementActivity_ViewBinding(OrdermanagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdermanagementActivity_ViewBinding(final OrdermanagementActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain the tab strip and the pager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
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
    OrdermanagementActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpViewpager = null;

    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
