/*
 * Connects a ReleaseInformation activity to its layout. The constructor stores five input fields
 * and the post button in the activity, and it routes clicks on the post button, back icon,
 * verification button and location icon to the activity's onClick through debouncing listeners.
 * The four clickable views are kept here so unbind can remove their listeners. unbind also clears
 * the activity's view fields and throws if it is called a second time.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ReleaseInformation_ViewBinding implements Unbinder {
  private ReleaseInformation target;

  private View view2131231239;

  private View view2131230887;

  private View view2131231252;

  private View view2131231946;

  @UiThread
  public ReleaseInformation_ViewBinding(ReleaseInformation target) {
    // Searches the whole window, so the activity's content view must be set first. A required view
    // that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseInformation_ViewBinding(final ReleaseInformation target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etPay = Utils.findRequiredViewAsType(source, R.id.et_pay, "field 'etPay'", EditText.class);
    target.etPhonecode = Utils.findRequiredViewAsType(source, R.id.et_phonecode, "field 'etPhonecode'", EditText.class);
    // The activity disables and enables the post button around a send, so it needs the button as a
    // field. The same view is therefore cast into tvpost and also given a listener.
    view = Utils.findRequiredView(source, R.id.tv_postinformation, "field 'tvpost' and method 'onClick'");
    target.tvpost = Utils.castView(view, R.id.tv_postinformation, "field 'tvpost'", Button.class);
    view2131231946 = view;
    // The debouncing listener ignores clicks until the main thread has handled its reset. This
    // guards against double taps on top of the activity disabling the button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon, verification button and location icon have no fields on the activity. They
    // are kept here only so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_verification, "method 'onClick'");
    view2131230887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    view2131231252 = view;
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
    // target is copied to a local and the field is nulled first, so any later call reaches the
    // exception.
    ReleaseInformation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.etAddress = null;
    target.etMobile = null;
    target.etPay = null;
    target.etPhonecode = null;
    target.tvpost = null;

    // Removing the listeners drops their reference to the activity.
    view2131231946.setOnClickListener(null);
    view2131231946 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131230887.setOnClickListener(null);
    view2131230887 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
  }
}
