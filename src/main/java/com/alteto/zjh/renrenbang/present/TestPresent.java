/*
 * Presenter type tied to LoginActivity, with a single no-argument method whose body is empty.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.alteto.zjh.renrenbang.activity.LoginActivity;

public class TestPresent extends XPresent<LoginActivity> {

    public void test() {
    }
}
