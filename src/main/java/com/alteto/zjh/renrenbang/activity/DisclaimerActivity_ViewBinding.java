/*
 * Wires the statement_text_declined view of DisclaimerActivity to its no-argument callBtnOnclick()
 * through a debounced listener that ignores the clicked view. No fields of the activity are bound,
 * so unbind() only clears the target and that one listener.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class DisclaimerActivity_ViewBinding implements Unbinder {
  private DisclaimerActivity target;

  private View statementTextDeclinedView;

  @UiThread
  public DisclaimerActivity_ViewBinding(DisclaimerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DisclaimerActivity_ViewBinding(final DisclaimerActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws IllegalStateException if the layout has no statement_text_declined view.
    view = Utils.findRequiredView(source, R.id.statement_text_declined, "method 'callBtnOnclick'");
    statementTextDeclinedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callBtnOnclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field itself is checked and then nulled, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    statementTextDeclinedView.setOnClickListener(null);
    statementTextDeclinedView = null;
  }
}
