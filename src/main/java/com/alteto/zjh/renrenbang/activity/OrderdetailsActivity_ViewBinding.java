/*
 * Binds the order details screen's seven text views to the activity's fields and sends clicks on
 * the back button and the accept area to its onClick method. unbind clears those fields and
 * listeners. The two clickable views are kept in this binding's own fields because the activity
 * has no fields for them, and unbind needs them to remove the listeners.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class OrderdetailsActivity_ViewBinding implements Unbinder {
  private OrderdetailsActivity target;

  private View view2131231239;

  private View view2131231298;

  @UiThread
  public OrderdetailsActivity_ViewBinding(OrderdetailsActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderdetailsActivity_ViewBinding(final OrderdetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvReleasetime = Utils.findRequiredViewAsType(source, R.id.tv_releasetime, "field 'tvReleasetime'", TextView.class);
    target.tvServicetype = Utils.findRequiredViewAsType(source, R.id.tv_servicetype, "field 'tvServicetype'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
    // The debouncing listener forwards to target.onClick, whose switch picks the action by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_acceptorder, "method 'onClick'");
    view2131231298 = view;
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
    OrderdetailsActivity target = this.target;
    // Guards against a second unbind, and clearing target right after keeps this check true for
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvReleasetime = null;
    target.tvServicetype = null;
    target.tvAddress = null;
    target.tvPublisher = null;
    target.tvPay = null;
    target.tvContent = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231298.setOnClickListener(null);
    view2131231298 = null;
  }
}
