/*
 * Holds the link between one address row's holder and its views. The constructor stores the holder
 * and immediately fills tvName, tvPhone, tvAddress and llItemview from the row's root view.
 * unbind() clears the holder's fields once; after that call the binding cannot be used again.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

/**
 * Fills AddressListViewholder's four view fields from its row and clears them again in unbind().
 */
public class AddressListAdapter$AddressListViewholder_ViewBinding implements Unbinder {
  private AddressListAdapter.AddressListViewholder target;

  @UiThread
  public AddressListAdapter$AddressListViewholder_ViewBinding(
      AddressListAdapter.AddressListViewholder target, View source) {
    // The holder is kept only so that unbind can reach its fields later.
    this.target = target;

    // Throws if the row lacks an id or holds another view type, naming the field.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llItemview = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'llItemview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListAdapter.AddressListViewholder target = this.target;
    // Nulling target first makes any repeated unbind fail instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null and must not be used until the holder is bound
    // again.
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llItemview = null;
  }
}
