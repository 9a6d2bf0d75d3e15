/*
 * Connects PersonCenterActivity to its layout. The constructor finds tvShow and the nine menu
 * rows, and it gives each row a listener that forwards taps to target.onClick, whose switch then
 * tells the rows apart by id. Each row view is kept in its own field so that unbind can detach
 * every listener and release the activity. unbind may run only once.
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

public class PersonCenterActivity_ViewBinding implements Unbinder {
  private PersonCenterActivity target;

  /**
   * This and the next eight fields each hold one clickable row, paired up in the constructor, for
   * example the pending payment row here.
   */
  private View view2131231328;

  private View view2131231327;

  private View view2131231310;

  private View view2131231333;

  private View view2131231325;

  private View view2131231341;

  private View view2131231313;

  private View view2131231314;

  private View view2131231322;

  @UiThread
  public PersonCenterActivity_ViewBinding(PersonCenterActivity target) {
    // Searches the activity window's decor view for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCenterActivity_ViewBinding(final PersonCenterActivity target, View source) {
    this.target = target;

    View view;
    // Fails at bind time if the layout lacks tv_show or it is not a TextView.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    // Every row must exist in the layout, because a missing id fails here before any later row is
    // bound.
    view = Utils.findRequiredView(source, R.id.ll_pendingpayment, "method 'onClick'");
    view2131231328 = view;
    // Debounced, so a rapid second tap is ignored and at most one screen is launched per quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pendingdelivery, "method 'onClick'");
    view2131231327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goodstobereceived, "method 'onClick'");
    view2131231310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_returngoods, "method 'onClick'");
    view2131231333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onClick'");
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specialtyorder, "method 'onClick'");
    // This row gets the same forwarding listener, although onClick has no case for its id.
    view2131231341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helporder, "method 'onClick'");
    view2131231313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_helpsupply, "method 'onClick'");
    view2131231314 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_myshop, "method 'onClick'");
    view2131231322 = view;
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
    PersonCenterActivity target = this.target;
    // A second call throws here, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShow = null;

    // Detaching each listener removes the row's reference to the activity before the field itself
    // is dropped.
    view2131231328.setOnClickListener(null);
    view2131231328 = null;
    view2131231327.setOnClickListener(null);
    view2131231327 = null;
    view2131231310.setOnClickListener(null);
    view2131231310 = null;
    view2131231333.setOnClickListener(null);
    view2131231333 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231341.setOnClickListener(null);
    view2131231341 = null;
    view2131231313.setOnClickListener(null);
    view2131231313 = null;
    view2131231314.setOnClickListener(null);
    view2131231314 = null;
    view2131231322.setOnClickListener(null);
    view2131231322 = null;
  }
}
