/*
 * Butter Knife binding for ForgetPswFragment: fills its three text fields and the countdown
 * button, and wires the code button and the submit button to the fragment's onClick. unbind
 * reverses both steps.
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
import com.alteto.zjh.renrenbang.view.CountDownTimerButton;

public class ForgetPswFragment_ViewBinding implements Unbinder {
  private ForgetPswFragment target;

  /**
   * Keeps the clicked views so unbind can take their listeners off later.
   */
  private View view2131231145;

  private View view2131230881;

  @UiThread
  public ForgetPswFragment_ViewBinding(final ForgetPswFragment target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
    target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
    // The code button is both a field and a click target, so it is found first and then cast to
    // CountDownTimerButton.
    view = Utils.findRequiredView(source, R.id.forgetpsw_yanzhengma, "field 'yanzhengma' and method 'onClick'");
    target.yanzhengma = Utils.castView(view, R.id.forgetpsw_yanzhengma, "field 'yanzhengma'", CountDownTimerButton.class);
    view2131231145 = view;
    // DebouncingOnClickListener ignores clicks arriving before its posted reset runs, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bt_login is a click target only, with no matching field.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
    view2131230881 = view;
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
    ForgetPswFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etVerification = null;
    target.etPsw = null;
    target.yanzhengma = null;

    // Listeners are removed so the views stop calling into the fragment after unbind.
    view2131231145.setOnClickListener(null);
    view2131231145 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
  }
}
