/*
 * Fragment that only shows the friend settings layout; it has no presenter, since newP returns
 * null, and initData does nothing.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.alteto.zjh.renrenbang.R;

public class FriendSettingFragment extends XFragment {

    public static FriendSettingFragment newInstance() {
        return new FriendSettingFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_friendsetting;
    }
}
