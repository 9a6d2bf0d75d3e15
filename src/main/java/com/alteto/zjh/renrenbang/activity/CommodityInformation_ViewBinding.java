/*
 * Binds CommodityInformation's recycler view and empty text, and forwards debounced clicks on
 * commodity_back to its onClick(View), which finishes the screen. unbind() undoes these steps and
 * throws if called twice.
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

public class CommodityInformation_ViewBinding implements Unbinder {
  private CommodityInformation target;

  /**
   * Held for unbind() so the back listener can be removed.
   */
  private View backView;

  @UiThread
  public CommodityInformation_ViewBinding(CommodityInformation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityInformation_ViewBinding(final CommodityInformation target, View source) {
    this.target = target;

    View view;
    // Both lookups throw IllegalStateException when the id is missing or the view has another
    // class.
    target.rvCommodity = Utils.findRequiredViewAsType(source, R.id.rv_commodity, "field 'rvCommodity'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commodity_back, "method 'onClick'");
    backView = view;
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
    CommodityInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommodity = null;
    target.tvEmpty = null;

    // Removing the listener drops the activity reference the anonymous class captured.
    backView.setOnClickListener(null);
    backView = null;
  }
}
