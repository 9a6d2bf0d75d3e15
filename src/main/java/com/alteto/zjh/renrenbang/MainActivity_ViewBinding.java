/*
 * Connects MainActivity to its layout: the constructor finds the ViewPager and the four tab
 * buttons under a root view and sends each button's clicks to MainActivity.onClick. unbind
 * reverses every step. A lookup throws if the layout lacks any of these ids. unbind may run only
 * once, because it clears the target it checks.
 */
package com.alteto.zjh.renrenbang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view2131231539;

  private View view2131231540;

  private View view2131231541;

  private View view2131231542;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One temporary reference is reused, and each button is also kept in its own field so unbind
    // can detach its listener.
    View view;
    target.myViewpager = Utils.findRequiredViewAsType(source, R.id.vp_myviewpager, "field 'myViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.radio_main_tab_1, "method 'onClick'");
    view2131231539 = view;
    // The debouncing listener ignores clicks that arrive before it has re-enabled itself after the
    // previous click, then forwards to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_main_tab_2, "method 'onClick'");
    view2131231540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_main_tab_3, "method 'onClick'");
    view2131231541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_main_tab_4, "method 'onClick'");
    view2131231542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind throw instead of clearing the views again.
    // Removing the listeners stops the buttons from holding on to the activity.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myViewpager = null;

    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231540.setOnClickListener(null);
    view2131231540 = null;
    view2131231541.setOnClickListener(null);
    view2131231541 = null;
    view2131231542.setOnClickListener(null);
    view2131231542 = null;
  }
}
