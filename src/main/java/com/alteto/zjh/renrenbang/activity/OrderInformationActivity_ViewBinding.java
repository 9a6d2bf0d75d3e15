/*
 * Binds the order information screen's views to the activity's fields and sends clicks on five
 * views to its single onClick method, and unbind undoes both. The constructor looks up each view
 * by id under the given root and assigns it to the matching activity field. It also keeps the
 * clickable views in its own fields so that unbind can detach their listeners later. unbind may
 * run only once, and afterwards the activity's view fields are null.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

/**
 * Holds the activity until unbind runs, and a null target marks the bindings as already cleared.
 */
public class OrderInformationActivity_ViewBinding implements Unbinder {
  private OrderInformationActivity target;

  /**
   * Each of these five fields keeps one clickable view only so unbind can remove its listener.
   * They are bound in this order: pay, cancel, tip, sure and back. The back view has no activity
   * field of its own.
   */
  private View view2131231943;

  private View view2131231874;

  private View view2131231979;

  private View view2131231975;

  private View view2131231239;

  @UiThread
  public OrderInformationActivity_ViewBinding(OrderInformationActivity target) {
    // The window's decor view is the search root, so the activity's layout must already be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInformationActivity_ViewBinding(final OrderInformationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tvContacts = Utils.findRequiredViewAsType(source, R.id.tv_contacts, "field 'tvContacts'", TextView.class);
    target.tvPhonenumber = Utils.findRequiredViewAsType(source, R.id.tv_phonenumber, "field 'tvPhonenumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_ordertime, "field 'tvOrdertime'", TextView.class);
    target.tvGoodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum, "field 'tvGoodsnum'", TextView.class);
    target.rvGoodslist = Utils.findRequiredViewAsType(source, R.id.rv_goodslist, "field 'rvGoodslist'", RecyclerView.class);
    // Each clickable view is looked up once, cast into its field, stored for unbind and given a
    // debouncing listener. The listener forwards to target.onClick, which tells the views apart by
    // id.
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131231943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    view2131231874 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tip, "field 'tvTip' and method 'onClick'");
    target.tvTip = Utils.castView(view, R.id.tv_tip, "field 'tvTip'", TextView.class);
    view2131231979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131231975 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view only gets a listener, and no activity field receives it.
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
    OrderInformationActivity target = this.target;
    // A second unbind fails here rather than touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContacts = null;
    target.tvPhonenumber = null;
    target.tvAddress = null;
    target.tvOrderid = null;
    target.tvOrdertime = null;
    target.tvGoodsnum = null;
    target.rvGoodslist = null;
    target.tvPay = null;
    target.tvCancle = null;
    target.tvTip = null;
    target.tvSure = null;

    // Listeners are removed through the stored views because the anonymous listeners hold the
    // activity and would otherwise keep it reachable from those views.
    view2131231943.setOnClickListener(null);
    view2131231943 = null;
    view2131231874.setOnClickListener(null);
    view2131231874 = null;
    view2131231979.setOnClickListener(null);
    view2131231979 = null;
    view2131231975.setOnClickListener(null);
    view2131231975 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
