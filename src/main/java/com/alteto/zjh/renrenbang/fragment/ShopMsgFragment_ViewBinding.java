/*
 * Binds ShopMsgFragment's recyclerView and smartRefreshLayout to the views with ids xrv_shopmsg
 * and shopmsg_refreshLayout under the given root, and unbind sets both back to null.
 * findRequiredViewAsType fails if a view is missing or of another type and names the field in its
 * error.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.alteto.zjh.renrenbang.R;

public class ShopMsgFragment_ViewBinding implements Unbinder {
    private ShopMsgFragment target;

    @UiThread
    public ShopMsgFragment_ViewBinding(ShopMsgFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.xrv_shopmsg, "field 'recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.shopmsg_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopMsgFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding no longer refers to the fragment.
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
