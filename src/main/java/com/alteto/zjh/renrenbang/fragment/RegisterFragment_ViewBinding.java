/*
 * Connects RegisterFragment to its inflated layout. The constructor finds the three EditTexts in
 * source and stores them on target. It also sends clicks on both buttons to target.onClick through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind undoes all of this and works
 * once; a second call throws IllegalStateException.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  private View view2131230887;

  private View view2131230886;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or its view is not an
    // EditText, so the layout must contain all three.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_verification, "method 'onClick'");
    // The button is kept here only so that unbind can detach its listener later.
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_register, "method 'onClick'");
    view2131230886 = view;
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
    RegisterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind fails the null check above
    // instead of clearing twice.
    this.target = null;

    target.etPhone = null;
    target.etVerification = null;
    target.etPsw = null;

    // Removing the listeners drops the anonymous listeners' captured reference to target, so the
    // buttons no longer keep the fragment alive.
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131230886.setOnClickListener(null);
    view2131230886 = null;
  }
}
