/*
 * An empty XFragment: it has no presenter, does nothing in initData, and returns 0 as its layout
 * id.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XFragment;

public class SocialFragment extends XFragment {


    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
