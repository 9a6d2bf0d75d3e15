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
 * Fills SupplyViewholder's three view fields from its row and clears them again in unbind().
 */
public class SupplyAdapter$SupplyViewholder_ViewBinding implements Unbinder {
  private SupplyAdapter.SupplyViewholder target;

  @UiThread
  public SupplyAdapter$SupplyViewholder_ViewBinding(SupplyAdapter.SupplyViewholder target, View source) {
    this.target = target;

    // Throws if the row lacks an id or holds another view type, naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llItemview = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'llItemview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyAdapter.SupplyViewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llItemview = null;
  }
}
