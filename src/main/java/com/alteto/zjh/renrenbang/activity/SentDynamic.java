/*
 * Shows the sent-dynamic layout with no presenter, and keeps the soft keyboard hidden when the
 * screen opens.
 */
package com.alteto.zjh.renrenbang.activity;

import android.os.Bundle;
import android.view.WindowManager;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alteto.zjh.renrenbang.R;

public class SentDynamic extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {

        // SOFT_INPUT_STATE_HIDDEN keeps the keyboard from appearing on entry even if a text field
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sent_dynamic;
    }

    @Override
    public Object newP() {
        return null;
    }
}
