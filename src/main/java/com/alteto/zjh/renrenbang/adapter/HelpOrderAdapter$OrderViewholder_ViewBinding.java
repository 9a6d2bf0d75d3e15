/*
 * Fills the eleven view fields of an order row holder from its item view and nulls them again on
 * unbind. The holder's llSinglegoods and rlOp are neither set nor cleared here.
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

public class HelpOrderAdapter$OrderViewholder_ViewBinding implements Unbinder {
  private HelpOrderAdapter.OrderViewholder target;

  @UiThread
  public HelpOrderAdapter$OrderViewholder_ViewBinding(HelpOrderAdapter.OrderViewholder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type; the quoted
    // string names the field in that error.
    target.tvOrdername = Utils.findRequiredViewAsType(source, R.id.tv_ordername, "field 'tvOrdername'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.rlShoppic = Utils.findRequiredViewAsType(source, R.id.rl_shoppic, "field 'rlShoppic'", ImageView.class);
    target.tvOrdernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tvOrdernum'", TextView.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.tv_op, "field 'tvOp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpOrderAdapter.OrderViewholder target = this.target;
    // Blocks a second unbind, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same eleven fields in the same order that the constructor set them.
    target.tvOrdername = null;
    target.tvStatus = null;
    target.rlShoppic = null;
    target.tvOrdernum = null;
    target.tvCreatetime = null;
    target.tvType = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvDistance = null;
    target.tvOp = null;
  }
}
