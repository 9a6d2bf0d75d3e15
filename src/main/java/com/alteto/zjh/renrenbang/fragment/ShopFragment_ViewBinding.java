/*
 * Wires ShopFragment to its layout. The constructor finds each required view in source and assigns
 * the ten view fields on target. Six clickable ids each get a DebouncingOnClickListener that
 * forwards to target.onClick, and four of those views also fill fields. unbind clears the fields
 * and listeners once; a second call throws IllegalStateException.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.stx.xhb.xbanner.XBanner;
import com.alteto.zjh.renrenbang.R;

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and the null check there relies on that to detect a repeated call.
   */
  private ShopFragment target;

  /**
   * Each View field holds one clickable view so that unbind can detach its listener; the
   * non-clickable views get no such field.
   */
  private View view2131231631;

  private View view2131231635;

  private View view2131231632;

  private View view2131231257;

  private View view2131231707;

  private View view2131231258;

  @UiThread
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has another type, so every
    // listed view must exist in the layout.
    target.vpShopviewpager = Utils.findRequiredViewAsType(source, R.id.vp_shopviewpager, "field 'vpShopviewpager'", ViewPager.class);
    target.tvShopmsg = Utils.findRequiredViewAsType(source, R.id.tv_shopmsg, "field 'tvShopmsg'", TextView.class);
    target.tvSupply = Utils.findRequiredViewAsType(source, R.id.tv_supply, "field 'tvSupply'", TextView.class);
    target.tvShopNearBy = Utils.findRequiredViewAsType(source, R.id.tv_shopnearby, "field 'tvShopNearBy'", TextView.class);
    // One lookup serves two purposes: the view gets the click listener and, after castView checks
    // that it is a RelativeLayout, also fills rlShopmsg.
    view = Utils.findRequiredView(source, R.id.rl_shopmsg, "field 'rlShopmsg' and method 'onClick'");
    target.rlShopmsg = Utils.castView(view, R.id.rl_shopmsg, "field 'rlShopmsg'", RelativeLayout.class);
    view2131231631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // In ShopFragment.onClick this id moves the pager to page 0 and highlights the
        // shop-message tab.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_supply, "field 'rlSupply' and method 'onClick'");
    target.rlSupply = Utils.castView(view, R.id.rl_supply, "field 'rlSupply'", RelativeLayout.class);
    view2131231635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopnearby, "field 'rlShopNearBy' and method 'onClick'");
    target.rlShopNearBy = Utils.castView(view, R.id.rl_shopnearby, "field 'rlShopNearBy'", RelativeLayout.class);
    view2131231632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // xBanner and tvLocation are only assigned; neither gets a click listener here, and
    // tvLocation's listener is set in ShopFragment.initData.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // castView throws if the layout changes that view's type.
    view = Utils.findRequiredView(source, R.id.iv_requirements, "field 'tvRequirements' and method 'onClick'");
    target.tvRequirements = Utils.castView(view, R.id.iv_requirements, "field 'tvRequirements'", TextView.class);
    view2131231257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ShopFragment.onClick answers this id by requesting the category list that changeFace
        // turns into options.
        target.onClick(p0);
      }
    });
    // shop_sousuo is bound only for clicks and has no field on target.
    view = Utils.findRequiredView(source, R.id.shop_sousuo, "method 'onClick'");
    view2131231707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_requirementss, "method 'onClick'");
    view2131231258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // ShopFragment.onClick opens ReleaseRequirementsActivity for this id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails the null check above instead of clearing
    // twice.
    this.target = null;

    // After these assignments the fragment's view fields are null, so ShopFragment code that reads
    // them needs a bound view.
    target.vpShopviewpager = null;
    target.tvShopmsg = null;
    target.tvSupply = null;
    target.tvShopNearBy = null;
    target.rlShopmsg = null;
    target.rlSupply = null;
    target.rlShopNearBy = null;
    target.xBanner = null;
    target.tvLocation = null;
    target.tvRequirements = null;

    // Removing the listeners drops each anonymous listener's captured reference to target, so the
    // views no longer keep the fragment alive.
    view2131231631.setOnClickListener(null);
    view2131231631 = null;
    view2131231635.setOnClickListener(null);
    view2131231635 = null;
    view2131231632.setOnClickListener(null);
    view2131231632 = null;
    view2131231257.setOnClickListener(null);
    view2131231257 = null;
    view2131231707.setOnClickListener(null);
    view2131231707 = null;
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
  }
}
