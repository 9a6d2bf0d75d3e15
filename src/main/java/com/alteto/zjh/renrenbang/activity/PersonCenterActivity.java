/*
 * Shows the personal center. initData reads the nickname, balance and user id from the "User"
 * preferences and writes the nickname and balance into tvShow. Taps on the menu rows open other
 * screens. Most order rows open OrdermanagementActivity with a different string code. The screen
 * has no presenter.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;

/**
 * Uses the raw XActivity type because newP returns null.
 */
public class PersonCenterActivity extends XActivity {

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(PersonCenterActivity.class)
                .launch();
    }


    @BindView(R.id.tv_show)
    TextView tvShow;
    String nickname;
    String money;
    /**
     * Kept for the shop row, and empty if no user id is stored.
     */
    String  uid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_center;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences spf = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        nickname = spf.getString("nickname", "");
        money = spf.getString("money", "");
         uid= spf.getString("userid", "");

        // For example, nickname "a" and money "5" give "用户号:a| 余额:5", and empty preferences leave
        // both labels with nothing after them.
        tvShow.setText("用户号:" + nickname + "| 余额:" + money);
    }

    @Override
    public Object newP() {
        return null;
    }



    /**
     * ll_specialtyorder is bound here but has no case below, so a tap on it passes through the
     * switch with no effect.
     */
    @OnClick({R.id.ll_pendingpayment, R.id.ll_pendingdelivery, R.id.ll_goodstobereceived, R.id.ll_returngoods, R.id.ll_order, R.id.ll_specialtyorder, R.id.ll_helporder, R.id.ll_helpsupply, R.id.ll_myshop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_myshop:
                MyStoreActivity.launch(context, uid);
                break;
            case R.id.ll_helpsupply:
                HelpsupplyActivity.launch(context);
                break;
            case R.id.ll_helporder:
                //代购订单
                HelpOrdermanagementActivity.launch(context, "1");
                break;
            case R.id.ll_order:
                // The codes go "1" for all orders, "5" for returns, "4" for goods to receive, "3"
                // for pending delivery and "2" for pending payment, and OrdermanagementActivity
                // decides what each one means.
                OrdermanagementActivity.launch(context, "1");
                break;
            case R.id.ll_returngoods:
                OrdermanagementActivity.launch(context, "5");
                break;
            case R.id.ll_goodstobereceived:
                OrdermanagementActivity.launch(context, "4");
                break;
            case R.id.ll_pendingdelivery:
                OrdermanagementActivity.launch(context, "3");

                break;
            case R.id.ll_pendingpayment:
                OrdermanagementActivity.launch(context, "2");

                break;
        }
    }
}
