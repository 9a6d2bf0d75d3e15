/*
 * Runs the recharge screen. initData reads the user id, and a tap on next sends the trimmed amount
 * together with that id to RechargePresent.doRecharge, or shows a prompt when the field is blank.
 * successPost shows the server's info text on code 0, and nosuccesspost does nothing.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.RechargeInfo;
import com.alteto.zjh.renrenbang.present.RechargePresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

/**
 * 充值界面
 */

public class RechargeActivity extends XActivity<RechargePresent> {
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(RechargeActivity.class)
                .launch();
    }


    @BindView(R.id.et_money)
    EditText etMoney;

    String uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads the same "User" preferences file as the other screens, and the id is empty if it
        // was never stored.
        SharedPreferences spf = getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = spf.getString("userid", "");

    }

    @Override
    public RechargePresent newP() {
        return new RechargePresent();
    }


    @OnClick(R.id.rl_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_next:
                // For example, "  50 " trims to "50" and is sent, while "   " trims to empty and
                // shows the prompt. Apart from that, nothing checks that the text is a number.
                if (!TextUtils.isEmpty(etMoney.getText().toString().trim())) {
                    getP().doRecharge(uid,etMoney.getText().toString().trim());
                } else {
                    ToastUtils.showShort(context,"请您填写金额再进行充值");
                }
                break;
        }
    }

    public void successPost(RechargeInfo rechargeInfo) {
        // A non-zero code shows nothing to the user.
        if (rechargeInfo.getCode() == 0) {
            ToastUtils.showShort(context, rechargeInfo.getInfo());
        }
    }

    public void nosuccesspost(NetError e) {

    }
}
