/*
 * Connects a ShopListAdapter.ShopListViewholder to one row view. The constructor finds the
 * picture, name, description, price and container views by id and assigns them to the holder's
 * fields, and unbind clears those five fields. A lookup throws, naming the field, if its id is
 * absent or its view has another type.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ShopListAdapter$ShopListViewholder_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is why a second unbind throws.
   */
  private ShopListAdapter.ShopListViewholder target;

  @UiThread
  public ShopListAdapter$ShopListViewholder_ViewBinding(ShopListAdapter.ShopListViewholder target, View source) {
    this.target = target;
	
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvShopname = Utils.findRequiredViewAsType(source, R.id.tv_shopname, "field 'tvShopname'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.llItemview = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'llItemview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopListAdapter.ShopListViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so this binder drops its reference to the holder.
    this.target = null;

    target.ivPic = null;
    target.tvShopname = null;
    target.tvDesc = null;
    target.tvPrice = null;
    target.llItemview = null;
  }
}
