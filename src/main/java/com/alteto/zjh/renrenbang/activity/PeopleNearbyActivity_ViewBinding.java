/*
 * Connects PeopleNearbyActivity's annotated fields and its click handler to real views. The
 * constructor looks up the list and the empty layout and attaches listeners to the settings and
 * back icons, which forward taps to target.onClick. unbind undoes all of this, and it can run only
 * once.
 */
package com.alteto.zjh.renrenbang.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;

public class PeopleNearbyActivity_ViewBinding implements Unbinder {
  private PeopleNearbyActivity target;

  private View view2131231260;

  private View view2131231239;

  @UiThread
  public PeopleNearbyActivity_ViewBinding(PeopleNearbyActivity target) {
    // With a single argument it searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeopleNearbyActivity_ViewBinding(final PeopleNearbyActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the id is absent from the layout or the view has the wrong type, so
    // the layout must contain both views.
    target.xvRecycleview = Utils.findRequiredViewAsType(source, R.id.xv_recycleview, "field 'xvRecycleview'", XRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    // Kept so that unbind can later remove this listener, and likewise for the back icon's field.
    view2131231260 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231239 = view;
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
    PeopleNearbyActivity target = this.target;
    // target is nulled before anything else is cleared, so a second call throws instead of
    // touching fields that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xvRecycleview = null;
    target.rlEmpty = null;

    view2131231260.setOnClickListener(null);
    view2131231260 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
