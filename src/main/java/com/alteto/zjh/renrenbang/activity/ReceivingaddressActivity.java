/*
 * Shows the receiving address layout, with no presenter and no data loading. onCreate sets the
 * content view itself and then applies the keyboard layout workaround to this activity.
 */
package com.alteto.zjh.renrenbang.activity;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.hyphenate.easeui.utils.AndroidBug54971Workaround;
import com.alteto.zjh.renrenbang.R;

public class ReceivingaddressActivity extends XActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same layout is also returned by getLayoutId.
        setContentView(R.layout.activity_receivingaddress);
        ///解决键盘顶布局
        AndroidBug54971Workaround.assistActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_receivingaddress;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public Object newP() {
        return null;
    }


}
