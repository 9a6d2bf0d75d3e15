/*
 * Connects SupplyDetailActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each view by id, assigns it to the target field and points both bar
 * views at target.onClick. The two clickable views are also kept here so unbind can remove their
 * listeners after clearing the fields.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class SupplyDetailActivity_ViewBinding implements Unbinder {
  private SupplyDetailActivity target;

  /**
   * Accept-bar view, kept only so unbind can detach its listener.
   */
  private View view2131231298;

  /**
   * Take-down-bar view, kept for the same reason.
   */
  private View view2131231320;

  @UiThread
  public SupplyDetailActivity_ViewBinding(SupplyDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupplyDetailActivity_ViewBinding(final SupplyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReleasetime = Utils.findRequiredViewAsType(source, R.id.tv_releasetime, "field 'tvReleasetime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Looked up first as a plain View because it serves both a field and the click handler;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_acceptorder, "field 'llAcceptorder' and method 'onClick'");
    target.llAcceptorder = Utils.castView(view, R.id.ll_acceptorder, "field 'llAcceptorder'", LinearLayout.class);
    view2131231298 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lowerframe, "field 'llLowerframe' and method 'onClick'");
    target.llLowerframe = Utils.castView(view, R.id.ll_lowerframe, "field 'llLowerframe'", LinearLayout.class);
    view2131231320 = view;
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
    SupplyDetailActivity target = this.target;
    // A second unbind fails here, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReleasetime = null;
    target.tvAddress = null;
    target.tvPublisher = null;
    target.tvPay = null;
    target.tvContent = null;
    target.llAcceptorder = null;
    target.llLowerframe = null;

    view2131231298.setOnClickListener(null);
    view2131231298 = null;
    view2131231320.setOnClickListener(null);
    view2131231320 = null;
  }
}
