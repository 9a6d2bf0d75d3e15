/*
 * Handles two clicks without a presenter. One click opens SelectAddressActivity. The other signs
 * out by clearing the "User" preferences, starting LoginActivity and asking AppManager to finish
 * its tracked activities.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xdroidmvp.utils.AppManager;

import com.alteto.zjh.renrenbang.R;

public class MoreActivity extends XActivity {
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(MoreActivity.class).launch();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }

    @OnClick({R.id.ll_addAddress,R.id.rl_exit})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_addAddress:
                SelectAddressActivity.launch(context);
                break;
            case R.id.rl_exit:
                // Clearing the whole "User" file also removes the saved userid that other screens
                // read, so afterwards they would get an empty string.
                SharedPreferences sp = context.getSharedPreferences("User", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.clear();
                editor.commit();
                LoginActivity.launch(context);
                AppManager.getAppManager().finishAllActivity();
                break;
        }
    }
    @Override
    public Object newP() {
        // No presenter is created; nothing in this class calls getP().
        return null;
    }
}
