/*
 * Butter Knife binding for the specialty row holder: the constructor looks up three views in the
 * row and stores them on the holder, and unbind drops them again.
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

public class MyspecialtyAdapter$MyspecialtyViewholder_ViewBinding implements Unbinder {
  private MyspecialtyAdapter.MyspecialtyViewholder target;

  @UiThread
  public MyspecialtyAdapter$MyspecialtyViewholder_ViewBinding(MyspecialtyAdapter.MyspecialtyViewholder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llItemview = Utils.findRequiredViewAsType(source, R.id.ll_itemview, "field 'llItemview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyspecialtyAdapter.MyspecialtyViewholder target = this.target;
    // A second unbind call fails here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.llItemview = null;
  }
}
