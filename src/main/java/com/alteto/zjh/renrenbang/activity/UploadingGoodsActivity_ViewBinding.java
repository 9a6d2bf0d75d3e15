/*
 * Connects an UploadingGoodsActivity to its layout. The constructor looks up seven text fields by
 * id and stores them on the activity, then sends clicks on two views to the activity's single
 * onClick. unbind undoes this once: it clears the seven fields and detaches both listeners. The
 * two view fields exist only so that unbind can reach the clicked views again.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class UploadingGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are gone, so a
   * second unbind throws.
   */
  private UploadingGoodsActivity target;

  private View view2131231622;

  private View view2131231329;

  @UiThread
  public UploadingGoodsActivity_ViewBinding(UploadingGoodsActivity target) {
    // Searches the activity's whole decor view, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadingGoodsActivity_ViewBinding(final UploadingGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etCommodity = Utils.findRequiredViewAsType(source, R.id.et_commodity, "field 'etCommodity'", EditText.class);
    target.etStock = Utils.findRequiredViewAsType(source, R.id.et_stock, "field 'etStock'", EditText.class);
    target.etOriginalprice = Utils.findRequiredViewAsType(source, R.id.et_originalprice, "field 'etOriginalprice'", EditText.class);
    target.etPresentprice = Utils.findRequiredViewAsType(source, R.id.et_presentprice, "field 'etPresentprice'", EditText.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // Both views call the same target.onClick, which has to tell them apart by the view it
    // receives. The debouncing wrapper ignores further clicks until the current one has been
    // handled.
    view = Utils.findRequiredView(source, R.id.rl_ontheshelf, "method 'onClick'");
    view2131231622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pickview, "method 'onClick'");
    view2131231329 = view;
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
    UploadingGoodsActivity target = this.target;
    // The target is copied to a local before the field is nulled, so the fields below can still be
    // cleared through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etCommodity = null;
    target.etStock = null;
    target.etOriginalprice = null;
    target.etPresentprice = null;
    target.etSize = null;
    target.etWeight = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    view2131231622.setOnClickListener(null);
    view2131231622 = null;
    view2131231329.setOnClickListener(null);
    view2131231329 = null;
  }
}
