/*
 * Assigns MySpecialtyActivity's XRecyclerView field from the layout through ButterKnife's typed
 * lookup, which fails if the id is missing or the view has another class; unbind clears that
 * field.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;

public class MySpecialtyActivity_ViewBinding implements Unbinder {
  private MySpecialtyActivity target;

  @UiThread
  public MySpecialtyActivity_ViewBinding(MySpecialtyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpecialtyActivity_ViewBinding(MySpecialtyActivity target, View source) {
    this.target = target;

    target.xrSpecialty = Utils.findRequiredViewAsType(source, R.id.xr_specialty, "field 'xrSpecialty'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpecialtyActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrSpecialty = null;
  }
}
