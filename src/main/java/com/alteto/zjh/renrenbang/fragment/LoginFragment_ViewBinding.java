/*
 * Connects a LoginFragment to its inflated view. The constructor fills etPhone and etPsw and sends
 * bt_login clicks to onClick through a debouncing listener. unbind clears the same references in
 * reverse and throws if it is called a second time.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alteto.zjh.renrenbang.R;

public class LoginFragment_ViewBinding implements Unbinder {
    private LoginFragment target;

    private View btLoginView;

    @UiThread
    public LoginFragment_ViewBinding(final LoginFragment target, View source) {
        this.target = target;

        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etPsw = Utils.findRequiredViewAsType(source, R.id.et_psw, "field 'etPsw'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onClick'");
        btLoginView = view;
        // The debouncing listener stops a quick double tap from running onClick, and therefore a
        // login, twice.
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
        LoginFragment target = this.target;
        // target is cleared first, so a second unbind call fails here before touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etPsw = null;

        // Removing the listener drops the anonymous listener's reference to the fragment before
        // the view reference is released.
        btLoginView.setOnClickListener(null);
        btLoginView = null;
    }
}
