/*
 * Connects HelpOrdermanagementActivity to its layout: the constructor finds the tab layout and
 * pager by id and stores them in the activity's fields. It also puts a debounced click listener on
 * the back view that forwards to the activity's onClick. unbind undoes each of these steps.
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

public class HelpOrdermanagementActivity_ViewBinding implements Unbinder {
  private HelpOrdermanagementActivity target;

  /**
   * The back view is kept here so that unbind can detach its listener.
   */
  private View view2131231239;

  @UiThread
  public HelpOrdermanagementActivity_ViewBinding(HelpOrdermanagementActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpOrdermanagementActivity_ViewBinding(final HelpOrdermanagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the message names the field.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_2, "field 'tabLayout'", SlidingTabLayout.class);
    target.vpViewpager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'vpViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpOrdermanagementActivity target = this.target;
    // A second unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpViewpager = null;

    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
