/*
 * Connects a RegisteredstoreActivity to the views of its layout and later detaches it. The
 * constructor finds each required view under the source view and stores the input views in the
 * activity's fields. It routes clicks on four views to the activity's single onClick method
 * through debouncing listeners, and it keeps those four views in its own fields so unbind can
 * remove the listeners. unbind clears the activity's view fields and listeners, and it may run
 * only once per binding.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class RegisteredstoreActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RegisteredstoreActivity target;

  private View view2131231237;

  private View view2131231973;

  private View view2131231603;

  private View view2131231569;

  @UiThread
  public RegisteredstoreActivity_ViewBinding(RegisteredstoreActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // layout. The content view must already be set, because a required view that is not found
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisteredstoreActivity_ViewBinding(final RegisteredstoreActivity target, View source) {
    this.target = target;

    View view;
    target.etStorename = Utils.findRequiredViewAsType(source, R.id.et_storename, "field 'etStorename'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
    target.etType = Utils.findRequiredViewAsType(source, R.id.et_type, "field 'etType'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.ivStorepic = Utils.findRequiredViewAsType(source, R.id.iv_storepic, "field 'ivStorepic'", ImageView.class);
    // The back image is both a field and a click target, so the view is looked up once, cast for
    // the field and then given a listener.
    view = Utils.findRequiredView(source, R.id.registeredstore_fanhui, "field 'fanhui' and method 'onClick'");
    target.fanhui = Utils.castView(view, R.id.registeredstore_fanhui, "field 'fanhui'", ImageView.class);
    view2131231569 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled its
    // reset, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etTruename = Utils.findRequiredViewAsType(source, R.id.et_truename, "field 'etTruename'", EditText.class);
    target.etWx = Utils.findRequiredViewAsType(source, R.id.et_wx, "field 'etWx'", EditText.class);
    target.etZhifubao = Utils.findRequiredViewAsType(source, R.id.et_zhifubao, "field 'etZhifubao'", EditText.class);
    // This view has no field on the activity. It is kept only here so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_changeheadportrait, "method 'onClick'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submission, "method 'onClick'");
    view2131231973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_addbusinesslicense, "method 'onClick'");
    view2131231237 = view;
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
    RegisteredstoreActivity target = this.target;
    // A second call throws instead of passing quietly, because the target reference is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStorename = null;
    target.etPhone = null;
    target.etId = null;
    target.etType = null;
    target.etAddress = null;
    target.ivStorepic = null;
    target.fanhui = null;
    target.etTruename = null;
    target.etWx = null;
    target.etZhifubao = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, each of which
    // refers to the activity.
    view2131231569.setOnClickListener(null);
    view2131231569 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231973.setOnClickListener(null);
    view2131231973 = null;
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
  }
}
