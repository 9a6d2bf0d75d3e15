/*
 * Binds MoreFragment's four menu rows to its onClick. The fragment declares no bound views, so no
 * fields are set on it. Each row is kept only so that unbind can detach its listener, and a second
 * unbind throws.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class MoreFragment_ViewBinding implements Unbinder {
    private MoreFragment target;

    private View peopleNearbyView;
    private View changeInformationView;
    private View myHomepageView;
    private View sentDynamicView;

    @UiThread
    public MoreFragment_ViewBinding(final MoreFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws at bind time if the layout lacks the row, which surfaces a
        // layout mismatch before any tap.
        view = Utils.findRequiredView(source, R.id.rl_peoplenearby, "method 'onClick'");
        peopleNearbyView = view;
        // The debouncing listener drops a quick second tap, so one double tap does not start the
        // same activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_changeinformation, "method 'onClick'");
        changeInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myhomepage, "method 'onClick'");
        myHomepageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sentdynamic, "method 'onClick'");
        sentDynamicView = view;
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
        // Clearing target first makes a second call fail here rather than dereference the nulled
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // The listener is removed before the reference is dropped, so the row no longer points
        // back at the fragment.
        peopleNearbyView.setOnClickListener(null);
        peopleNearbyView = null;
        changeInformationView.setOnClickListener(null);
        changeInformationView = null;
        myHomepageView.setOnClickListener(null);
        myHomepageView = null;
        sentDynamicView.setOnClickListener(null);
        sentDynamicView = null;
    }
}
