/*
 * Connects a ShopCarAdapter.ShopCarViewHolder to the views of one inflated row. The constructor
 * looks up each of the seven views by id and stores it in the matching holder field, and unbind
 * later sets all those fields back to null. Each lookup throws an exception naming the field if
 * the id is missing from the row or the view has a different type.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ShopCarAdapter$ShopCarViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks the bindings as cleared.
   */
  private ShopCarAdapter.ShopCarViewHolder target;

  @UiThread
  public ShopCarAdapter$ShopCarViewHolder_ViewBinding(ShopCarAdapter.ShopCarViewHolder target, View source) {
    this.target = target;
	
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tvGoodsname'", TextView.class);
    target.tvGoodssize = Utils.findRequiredViewAsType(source, R.id.tv_goodssize, "field 'tvGoodssize'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.etGoodnum = Utils.findRequiredViewAsType(source, R.id.et_good_num, "field 'etGoodnum'", EditText.class);
    target.ivGoodsimage = Utils.findRequiredViewAsType(source, R.id.iv_goodsimage, "field 'ivGoodsimage'", ImageView.class);
    target.cb_store = Utils.findRequiredViewAsType(source, R.id.store_checkBox, "field 'cb_store'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarAdapter.ShopCarViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped first so this binder no longer holds the view holder.
    this.target = null;

    target.tvStorename = null;
    target.tvGoodsname = null;
    target.tvGoodssize = null;
    target.tvGoodsprice = null;
    target.etGoodnum = null;
    target.ivGoodsimage = null;
    target.cb_store = null;
  }
}
