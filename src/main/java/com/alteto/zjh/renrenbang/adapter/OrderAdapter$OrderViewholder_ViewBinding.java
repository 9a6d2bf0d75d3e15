/*
 * Butter Knife binding for the order row holder: the constructor fills six of the holder's view
 * fields from the row, and unbind clears them again. The holder's own constructor also assigns the
 * same fields with findViewById.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class OrderAdapter$OrderViewholder_ViewBinding implements Unbinder {
  private OrderAdapter.OrderViewholder target;

  @UiThread
  public OrderAdapter$OrderViewholder_ViewBinding(OrderAdapter.OrderViewholder target, View source) {
    this.target = target;

    target.tvOrdername = Utils.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tvOrdername'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // findRequiredViewAsType requires rl_shoppic to be an ImageView and throws if the view is
    // missing or of another class.
    target.rlShoppic = Utils.findRequiredViewAsType(source, R.id.rl_shoppic, "field 'rlShoppic'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAdapter.OrderViewholder target = this.target;
    // unbind can run only once; a second call throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null releases the holder's references to the row's views.
    target.tvOrdername = null;
    target.tvStatus = null;
    target.rlShoppic = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvNum = null;
  }
}
