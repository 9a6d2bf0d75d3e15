/*
 * Connects ShopCarActivity to its layout. The constructor finds six views and stores each in the
 * matching activity field. Clicks on the checkout, edit and select-all views are sent to the
 * activity's onClick, and these three views are also kept here so unbind can remove their
 * listeners. unbind then clears all six activity fields, and a second call throws.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  private View viewTvGopay;

  private View viewTvEdit;

  private View viewAllCheckBox;

  @UiThread
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field when the id is missing or the
    // view has a different type, instead of leaving the field null.
    target.xrvShopcarlist = Utils.findRequiredViewAsType(source, R.id.xrv_shopcarlist, "field 'xrvShopcarlist'", ListView.class);
    target.tvTotalprice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'tvTotalprice'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_gopay, "field 'tvGopay' and method 'onClick'");
    target.tvGopay = Utils.castView(view, R.id.tv_gopay, "field 'tvGopay'", TextView.class);
    viewTvGopay = view;
    // Clicks go through a debouncing listener, so quick repeated taps on checkout do not open
    // order confirmation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_checkBox, "field 'allCheckbox' and method 'onClick'");
    target.allCheckbox = Utils.castView(view, R.id.all_checkBox, "field 'allCheckbox'", CheckBox.class);
    viewAllCheckBox = view;
    // Select-all also goes to onClick; the checkbox has already toggled by then, so onClick reads
    // its new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only displays data, so it gets no listener and unbind has nothing to remove from
    // it.
    target.tvShoppingcatNum = Utils.findRequiredViewAsType(source, R.id.tv_shoppingcatNum, "field 'tvShoppingcatNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.xrvShopcarlist = null;
    target.tvTotalprice = null;
    target.tvGopay = null;
    target.tvEdit = null;
    target.allCheckbox = null;
    target.tvShoppingcatNum = null;

    // Listeners are removed through the views kept here, because the activity fields are already
    // null.
    viewTvGopay.setOnClickListener(null);
    viewTvGopay = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewAllCheckBox.setOnClickListener(null);
    viewAllCheckBox = null;
  }
}
