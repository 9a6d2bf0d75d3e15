/*
 * Connects MyStoreActivity's eight TextView and two ImageView fields to views in the layout. It
 * uses ButterKnife's typed lookup, which fails when an id is missing or the view has a different
 * class. No listeners are attached, so the binding holds only the target. unbind nulls all ten
 * fields so the activity no longer references the views.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  private MyStoreActivity target;

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyStoreActivity_ViewBinding(MyStoreActivity target, View source) {
    this.target = target;

    // The quoted description appears only in the exception thrown when the lookup fails.
    target.tvStorename = Utils.findRequiredViewAsType(source, R.id.tv_storename, "field 'tvStorename'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTruename = Utils.findRequiredViewAsType(source, R.id.tv_truename, "field 'tvTruename'", TextView.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivStorepic = Utils.findRequiredViewAsType(source, R.id.iv_storepic, "field 'ivStorepic'", ImageView.class);
    target.ivAddbusinesslicense = Utils.findRequiredViewAsType(source, R.id.iv_addbusinesslicense, "field 'ivAddbusinesslicense'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyStoreActivity target = this.target;
    // The first unbind nulls target, so calling it again throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStorename = null;
    target.tvPhone = null;
    target.tvTruename = null;
    target.tvWx = null;
    target.tvZhifubao = null;
    target.tvId = null;
    target.tvType = null;
    target.tvAddress = null;
    target.ivStorepic = null;
    target.ivAddbusinesslicense = null;
  }
}
