/*
 * Connects a SupplyFragment to its layout. The constructor finds the recycler view and the release
 * TextView inside source and stores them on the fragment. It also sends clicks on the TextView to
 * the fragment's onClick. unbind() clears these fields and the listener, and may run only once per
 * binding.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;

public class SupplyFragment_ViewBinding implements Unbinder {
  private SupplyFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View supplyReleaseInformationsView;

  @UiThread
  public SupplyFragment_ViewBinding(final SupplyFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw when the id is absent or the view has a different type.
    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_supply, "field 'xRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.supply_releaseinformations, "field 'supplyreleaseinformations' and method 'onClick'");
    target.supplyreleaseinformations = Utils.castView(view, R.id.supply_releaseinformations, "field 'supplyreleaseinformations'", TextView.class);
    supplyReleaseInformationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SupplyFragment target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
    target.supplyreleaseinformations = null;

    supplyReleaseInformationsView.setOnClickListener(null);
    supplyReleaseInformationsView = null;
  }
}
