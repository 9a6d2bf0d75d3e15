/*
 * Binds ChathallActivity's room title view and forwards debounced clicks on chathall_back to its
 * onClick(View); unbind() nulls the title field, removes that listener and throws if called a
 * second time.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class ChathallActivity_ViewBinding implements Unbinder {
  private ChathallActivity target;

  /**
   * Kept only for unbind(), which removes the listener on the back view.
   */
  private View backView;

  @UiThread
  public ChathallActivity_ViewBinding(ChathallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChathallActivity_ViewBinding(final ChathallActivity target, View source) {
    this.target = target;

    View view;
    target.tvChatroom = Utils.findRequiredViewAsType(source, R.id.tv_chatroom, "field 'tvChatroom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.chathall_back, "method 'onClick'");
    backView = view;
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
    ChathallActivity target = this.target;
    // target doubles as the cleared flag: null here means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChatroom = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
