/*
 * Shows the my-homepage layout only; it has no presenter and initData loads nothing.
 */
package com.alteto.zjh.renrenbang.activity;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alteto.zjh.renrenbang.R;

public class ShowMyhomepage extends XActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_show_myhomepage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }
}
