/*
 * Connects HomePageFragment's @BindView fields and @OnClick method to its inflated layout. The
 * constructor finds each id in source and assigns it to the fragment, failing if a view is absent
 * or of another type, and wires the two clickable views to onClick through debouncing listeners.
 * unbind undoes all of this and may run only once.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.stx.xhb.xbanner.XBanner;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.view.IndicatorView;

public class HomePageFragment_ViewBinding implements Unbinder {
  private HomePageFragment target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View ivPersonCenterView;
  private View rlReleaseInformationView;

  @UiThread
  public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent or
    // the view has the wrong type.
    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.xbanner, "field 'xBanner'", XBanner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.rv_content = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv_content'", RecyclerView.class);
    target.llReleaseinformation = Utils.findRequiredViewAsType(source, R.id.ll_releaseinformation, "field 'llReleaseinformation'", LinearLayout.class);
    target.dizhi = Utils.findRequiredViewAsType(source, R.id.home_page_text1, "field 'dizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_personcenter, "method 'onClick'");
    ivPersonCenterView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a double tap
    // cannot start ReleaseInformation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_releaseinformation, "method 'onClick'");
    rlReleaseInformationView = view;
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
    HomePageFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its view references once its view is gone.
    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
    target.xBanner = null;
    target.refreshLayout = null;
    target.rv_content = null;
    target.llReleaseinformation = null;
    target.dizhi = null;

    ivPersonCenterView.setOnClickListener(null);
    ivPersonCenterView = null;
    rlReleaseInformationView.setOnClickListener(null);
    rlReleaseInformationView = null;
  }
}
