/*
 * Wires HomepageListViewHolder's fields to views found by id in a source view and clears them
 * again on unbind. The constructor looks up each required view and casts it to its field's type;
 * unbind nulls every field and may run only once per binding.
 */
package com.alteto.zjh.renrenbang.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class HomepageListViewHolder_ViewBinding implements Unbinder {
  private HomepageListViewHolder target;

  @UiThread
  public HomepageListViewHolder_ViewBinding(HomepageListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that error message.
    target.tvJobname = Utils.findRequiredViewAsType(source, R.id.tv_jobname, "field 'tvJobname'", TextView.class);
    target.tvAcceptorder = Utils.findRequiredViewAsType(source, R.id.tv_acceptorder, "field 'tvAcceptorder'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvReleasetime = Utils.findRequiredViewAsType(source, R.id.tv_releasetime, "field 'tvReleasetime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvaddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvaddress'", TextView.class);
    target.ivHeadportrait = Utils.findRequiredViewAsType(source, R.id.iv_headportrait, "field 'ivHeadportrait'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageListViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail even though the view fields
    // are nulled afterwards.
    this.target = null;

    target.tvJobname = null;
    target.tvAcceptorder = null;
    target.tvSalary = null;
    target.tvReleasetime = null;
    target.tvContent = null;
    target.tvaddress = null;
    target.ivHeadportrait = null;
  }
}
