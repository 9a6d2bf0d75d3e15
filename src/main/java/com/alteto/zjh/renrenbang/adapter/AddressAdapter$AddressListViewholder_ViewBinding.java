/*
 * Fills the four view fields of an address row holder from its item view and empties them again on
 * unbind. Each lookup throws if its id is missing or has the wrong type, so the row layout must
 * contain all four.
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

public class AddressAdapter$AddressListViewholder_ViewBinding implements Unbinder {
  private AddressAdapter.AddressListViewholder target;

  @UiThread
  public AddressAdapter$AddressListViewholder_ViewBinding(
      AddressAdapter.AddressListViewholder target, View source) {
    // Kept so that unbind knows which holder to clear; nulling it marks the binding as released.
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llItemview = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'llItemview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressAdapter.AddressListViewholder target = this.target;
    // A second unbind fails at once with this exception and does not silently pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.llItemview = null;
  }
}
