/*
 * Connects a ReleaseRequirementsActivity to its layout. The constructor stores the two tab views
 * and five input fields in the activity, and it routes clicks on the two tabs, the back icon and
 * the submit view to the activity's onClick through debouncing listeners. Those four clickable
 * views are kept in this object so unbind can remove their listeners. unbind also nulls the
 * activity's view fields and throws if it is called a second time.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ReleaseRequirementsActivity_ViewBinding implements Unbinder {
  private ReleaseRequirementsActivity target;

  private View view2131231958;

  private View view2131231959;

  private View view2131231239;

  private View view2131231953;

  @UiThread
  public ReleaseRequirementsActivity_ViewBinding(ReleaseRequirementsActivity target) {
    // Binds against the window's decor view. This needs the content view to be set already,
    // because a required view that is not found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseRequirementsActivity_ViewBinding(final ReleaseRequirementsActivity target,
      View source) {
    this.target = target;

    View view;
    // The activity restyles both tabs, so each tab is cast into a field and also given a listener
    // that calls onClick.
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    view2131231958 = view;
    // The debouncing listener ignores clicks until the main thread has handled its reset, so one
    // fast double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onClick'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    view2131231959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The five input fields are only read by the activity, so they get no listener and nothing
    // here keeps them.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etTime = Utils.findRequiredViewAsType(source, R.id.et_time, "field 'etTime'", EditText.class);
    // Back and submit have no fields on the activity. They are kept here only so unbind can remove
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_releasereqirements, "method 'onClick'");
    view2131231953 = view;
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
    // The field is nulled before the views are cleared, so a repeated unbind fails at the check
    // instead of clearing twice.
    ReleaseRequirementsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSale = null;
    target.tvSell = null;
    target.etTitle = null;
    target.etContent = null;
    target.etAddress = null;
    target.etMobile = null;
    target.etTime = null;

    // Removing each listener drops the anonymous object that refers to the activity.
    view2131231958.setOnClickListener(null);
    view2131231958 = null;
    view2131231959.setOnClickListener(null);
    view2131231959 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231953.setOnClickListener(null);
    view2131231953 = null;
  }
}
