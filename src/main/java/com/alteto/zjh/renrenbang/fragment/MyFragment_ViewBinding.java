/*
 * Connects MyFragment to its inflated layout. The constructor looks up each required view in
 * source, assigns the image view and five text views to the target, and attaches click listeners
 * to twelve views that forward to target.onClick. Each clickable view is kept in its own field so
 * unbind can detach its listener. unbind clears those references and nulls target, so it works
 * only once per binding; a second call throws.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private MyFragment target;

  /**
   * Each of these fields keeps one clickable view so unbind can remove its listener.
   */
  private View view2131231248;

  private View view2131231637;

  private View view2131231620;

  private View view2131231604;

  private View view2131231624;

  private View view2131231253;

  private View view2131231615;

  private View view2131231616;

  private View view2131231608;

  private View view2131231605;

  private View view2131231618;

  private View view2131231619;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The description string names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.iv_headportrait, "field 'ivHeadportrait' and method 'onClick'");
    // The head image is both a bound field and a click target, so one lookup feeds both the cast
    // and the listener.
    target.ivHeadportrait = Utils.castView(view, R.id.iv_headportrait, "field 'ivHeadportrait'", ImageView.class);
    view2131231248 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap cannot
    // trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener passes the clicked view through, and MyFragment.onClick switches on its
        // id.
        target.onClick(p0);
      }
    });
    // The text views only need a typed lookup. They get no listener and no held view field.
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTotalturnover = Utils.findRequiredViewAsType(source, R.id.tv_totalturnover, "field 'tvTotalturnover'", TextView.class);
    target.tvTodayturnover = Utils.findRequiredViewAsType(source, R.id.tv_todayturnover, "field 'tvTodayturnover'", TextView.class);
    target.tvTodayorder = Utils.findRequiredViewAsType(source, R.id.tv_todayorder, "field 'tvTodayorder'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // From here on, the rows are only click targets, so they are looked up without a cast and
    // never assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.rl_uploadinggoods, "method 'onClick'");
    view2131231637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myshop, "method 'onClick'");
    view2131231620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_commoditymanagement, "method 'onClick'");
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ordermanagement, "method 'onClick'");
    view2131231624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "method 'onClick'");
    view2131231253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myhelp, "method 'onClick'");
    view2131231615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_myhelporder, "method 'onClick'");
    view2131231616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_disclaimer, "method 'onClick'");
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contact, "method 'onClick'");
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mylocalspecialty, "method 'onClick'");
    view2131231618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mylocalspecialty_gongqiu, "method 'onClick'");
    view2131231619 = view;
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
    MyFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fragment's fields are cleared, so the binding stops referencing the
    // fragment.
    this.target = null;

    // Clearing these view fields stops the fragment from keeping views of a destroyed layout.
    target.ivHeadportrait = null;
    target.tvNickname = null;
    target.tvTotalturnover = null;
    target.tvTodayturnover = null;
    target.tvTodayorder = null;
    target.tvMoney = null;

    // Each listener captures the final target, so it is removed before the view reference is
    // dropped; otherwise the view would keep the fragment reachable.
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231637.setOnClickListener(null);
    view2131231637 = null;
    view2131231620.setOnClickListener(null);
    view2131231620 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231624.setOnClickListener(null);
    view2131231624 = null;
    view2131231253.setOnClickListener(null);
    view2131231253 = null;
    view2131231615.setOnClickListener(null);
    view2131231615 = null;
    view2131231616.setOnClickListener(null);
    view2131231616 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
    view2131231618.setOnClickListener(null);
    view2131231618 = null;
    view2131231619.setOnClickListener(null);
    view2131231619 = null;
  }
}
