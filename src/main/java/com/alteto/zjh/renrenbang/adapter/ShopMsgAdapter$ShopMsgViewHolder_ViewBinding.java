/*
 * Connects a ShopMsgAdapter.ShopMsgViewHolder to one row view. It finds six views by id (company
 * name, shop picture, content, address, container and rating bar) and assigns them to the holder's
 * fields, and unbind sets the same six fields back to null. Each lookup throws, naming the field,
 * when the id is missing or the view has another type.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ShopMsgAdapter$ShopMsgViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the view holder until unbind and is null afterwards.
   */
  private ShopMsgAdapter.ShopMsgViewHolder target;

  @UiThread
  public ShopMsgAdapter$ShopMsgViewHolder_ViewBinding(ShopMsgAdapter.ShopMsgViewHolder target, View source) {
    this.target = target;
	
    target.tvCompanyname = Utils.findRequiredViewAsType(source, R.id.tv_companyname, "field 'tvCompanyname'", TextView.class);
    target.ivShoppic = Utils.findRequiredViewAsType(source, R.id.iv_shoppic, "field 'ivShoppic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llItemview = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'llItemview'", LinearLayout.class);
    target.rbRatingBar = Utils.findRequiredViewAsType(source, R.id.rb_ratingBar, "field 'rbRatingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMsgAdapter.ShopMsgViewHolder target = this.target;
    // Rejects a second unbind instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompanyname = null;
    target.ivShoppic = null;
    target.tvContent = null;
    target.tvAddress = null;
    target.llItemview = null;
    target.rbRatingBar = null;
  }
}
