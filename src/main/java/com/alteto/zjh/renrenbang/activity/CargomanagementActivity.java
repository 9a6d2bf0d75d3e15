/*
 * Shows the cargo-management layout with no data loading and no presenter, since newP returns
 * null.
 */
package com.alteto.zjh.renrenbang.activity;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alteto.zjh.renrenbang.R;

/**
 * 货物管理
 */
public class CargomanagementActivity extends XActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargomanagement;
    }

    @Override
    public Object newP() {
        return null;
    }
}
