/*
 * Binds MakefriendsFragment to its view. The three tab labels are stored in fields and also given
 * click listeners. The pager is only stored, and the nearby and chat-hall labels only get
 * listeners. Every listener forwards to the fragment's single onClick, which switches on the view
 * id. unbind undoes both kinds of binding and refuses a second call.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class MakefriendsFragment_ViewBinding implements Unbinder {
    private MakefriendsFragment target;

    private View tvMessageView;
    private View tvFollowView;
    private View tvSettingView;
    private View nearbyView;
    private View chathallView;

    @UiThread
    public MakefriendsFragment_ViewBinding(final MakefriendsFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the listener. The description string names both, so
        // a missing view produces an error that points at the field and the method together.
        view = Utils.findRequiredView(source, R.id.tv_message, "field 'tvMessage' and method 'onClick'");
        // castView checks that the found view really is a TextView and throws otherwise, instead
        // of failing later with a ClassCastException.
        target.tvMessage = Utils.castView(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // Kept here as well, because unbind sets the fragment's field to null separately and still
        // needs this reference to detach the listener.
        tvMessageView = view;
        // The debouncing listener ignores a rapid repeat tap, so a double tap does not switch tabs
        // or start a login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
        target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
        tvSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pager is only stored in a field. It gets no listener, so unbind does not need a
        // separate reference to it.
        target.enViewpager = Utils.findRequiredViewAsType(source, R.id.en_viewpager, "field 'enViewpager'", ViewPager.class);
        // nearby and chathall have no field on the fragment. These binding fields are their only
        // references, kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_nearby, "method 'onClick'");
        nearbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chathall, "method 'onClick'");
        chathallView = view;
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
        MakefriendsFragment target = this.target;
        // A second call finds target null and throws before it reaches views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields stops it from holding destroyed views. Code that
        // reads them after unbind gets null.
        target.tvMessage = null;
        target.tvFollow = null;
        target.tvSetting = null;
        target.enViewpager = null;

        // Each listener is removed before its reference is dropped, which breaks the link from the
        // view back to the fragment.
        tvMessageView.setOnClickListener(null);
        tvMessageView = null;
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        tvSettingView.setOnClickListener(null);
        tvSettingView = null;
        nearbyView.setOnClickListener(null);
        nearbyView = null;
        chathallView.setOnClickListener(null);
        chathallView = null;
    }
}
