/*
 * Wires LoginActivity's views to its fields and click handler through ButterKnife's helpers. The
 * constructor looks up five views in the source view. It assigns three TextViews and a ViewPager
 * to the activity's fields and routes clicks on four of the views to the single target.onClick.
 * The View fields keep the clicked views so unbind can detach their listeners. unbind may run only
 * once, after construction, and clears both the activity fields and the listeners.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View tvLoginView;
  private View tvRegisterView;
  private View tvForgetpswView;
  private View ivWeixinView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the activity window's decor view as the search root, so lookups cover the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception when the id is not under source, and the
    // description string is what that error message names.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run its posted
    // re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpsw, "field 'tvForgetpsw' and method 'onClick'");
    target.tvForgetpsw = Utils.castView(view, R.id.tv_forgetpsw, "field 'tvForgetpsw'", TextView.class);
    tvForgetpswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.evViewpager = Utils.findRequiredViewAsType(source, R.id.ev_viewpager, "field 'evViewpager'", ViewPager.class);
    // iv_qq has no field in the activity; the view is kept here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onClick'");
    ivWeixinView = view;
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
    LoginActivity target = this.target;
    // The local copy lets the activity fields still be cleared after this.target is reset, and a
    // second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLogin = null;
    target.tvRegister = null;
    target.tvForgetpsw = null;
    target.evViewpager = null;

    // Removing each listener drops the view's reference to the anonymous class, which holds the
    // activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetpswView.setOnClickListener(null);
    tvForgetpswView = null;
    ivWeixinView.setOnClickListener(null);
    ivWeixinView = null;
  }
}
