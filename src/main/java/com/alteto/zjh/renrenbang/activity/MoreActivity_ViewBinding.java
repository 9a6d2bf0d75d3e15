/*
 * Binds MoreActivity's two clickable views to its onClick through ButterKnife utilities. Neither
 * view is a field on the activity, so the binding keeps them in its own fields only so unbind can
 * remove their listeners.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class MoreActivity_ViewBinding implements Unbinder {
  private MoreActivity target;

  private View llAddAddressView;
  private View rlExitView;

  @UiThread
  public MoreActivity_ViewBinding(MoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreActivity_ViewBinding(final MoreActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions only a method because this view has no matching activity field.
    view = Utils.findRequiredView(source, R.id.ll_addAddress, "method 'onClick'");
    llAddAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_exit, "method 'onClick'");
    rlExitView = view;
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
    // With no activity fields to clear, target is nulled directly; calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llAddAddressView.setOnClickListener(null);
    llAddAddressView = null;
    rlExitView.setOnClickListener(null);
    rlExitView = null;
  }
}
