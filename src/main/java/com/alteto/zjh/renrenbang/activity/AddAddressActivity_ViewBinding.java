/*
 * Binds AddAddressActivity's form fields, default toggle, delete row and save buttons from a view
 * tree, and routes clicks on five views to the activity's single onClick. The constructor looks up
 * each id and stores typed views into the activity's fields. It also keeps every clickable view in
 * a private field here so unbind can detach its listener. unbind clears the activity's fields and
 * the listeners, and it may run only once.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  private View view2131231894;

  private View view2131231634;

  private View view2131231602;

  private View view2131231239;

  private View view2131231335;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Searches the whole window's decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout lacks the id or the view has
    // another type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivSelects = Utils.findRequiredViewAsType(source, R.id.iv_selects, "field 'ivSelects'", ImageView.class);
    // tv_delete is bound even when initData later hides it, so the id must still exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131231894 = view;
    // The debouncing listener ignores quick repeat taps, which keeps one tap on a save button from
    // submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submission, "field 'rlSubmission' and method 'onClick'");
    target.rlSubmission = Utils.castView(view, R.id.rl_submission, "field 'rlSubmission'", RelativeLayout.class);
    view2131231634 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changeaddress, "field 'rlChangeaddress' and method 'onClick'");
    target.rlChangeaddress = Utils.castView(view, R.id.rl_changeaddress, "field 'rlChangeaddress'", RelativeLayout.class);
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_back and ll_select only need click handling, so the activity has no field for them and
    // only the listener view is kept here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onClick'");
    view2131231335 = view;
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
    AddAddressActivity target = this.target;
    // A second unbind throws here because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.ivSelects = null;
    target.tvDelete = null;
    target.rlSubmission = null;
    target.rlChangeaddress = null;

    // Detaching listeners drops their hold on the activity through the anonymous classes.
    view2131231894.setOnClickListener(null);
    view2131231894 = null;
    view2131231634.setOnClickListener(null);
    view2131231634 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
  }
}
