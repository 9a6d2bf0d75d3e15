/*
 * Binds SocialContactFragment's tabLayout and viewPager to the views with ids tl_1 and
 * vp_viewpager under the given root, and unbind sets both back to null. findRequiredViewAsType
 * fails if a view is missing or of another type and names the field in its error.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.alteto.zjh.renrenbang.R;

public class SocialContactFragment_ViewBinding implements Unbinder {
    private SocialContactFragment target;

    @UiThread
    public SocialContactFragment_ViewBinding(SocialContactFragment target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_1, "field 'tabLayout'", SegmentTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_viewpager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SocialContactFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the fragment.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
