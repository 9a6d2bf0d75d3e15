/*
 * Holds the login, register and forgot-password fragments in a ViewPager, with text links that
 * switch pages. A link stays visible only while its page is not the current one. A QQ icon runs
 * sign-in through the Tencent SDK, and BaseUiListener turns its reply into a result dialog.
 * showError and showData only log.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.fragment.ForgetPswFragment;
import com.alteto.zjh.renrenbang.fragment.LoginFragment;
import com.alteto.zjh.renrenbang.fragment.RegisterFragment;
import com.alteto.zjh.renrenbang.model.PayInfo;
import com.alteto.zjh.renrenbang.present.TestPresent;
import com.alteto.zjh.renrenbang.utils.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LoginActivity extends XActivity<TestPresent> {

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_forgetpsw)
    TextView tvForgetpsw;
    @BindView(R.id.ev_viewpager)
    ViewPager evViewpager;
    XFragmentAdapter adapter;
    /**
     * The pages, in the same order as titles; the adapter pairs them by index.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    String titles[] = {"登录", "注册", "忘记密码"};
    private Tencent mTencent;//qq第三方登录
    public String AppId="YOUR_QQ_APP_ID";
    @Override
    public void initData(Bundle savedInstanceState) {
        // The Tencent instance must exist before qqLogin runs, so it is created here with AppId.
        mTencent = Tencent.createInstance(AppId, this.getApplicationContext());//qq登录
        // Cleared first so a repeated initData does not add each fragment twice.
        fragmentList.clear();
        fragmentList.add(LoginFragment.newInstance());
        fragmentList.add(RegisterFragment.newInstance());
        fragmentList.add(ForgetPswFragment.newInstance());
        // The adapter is built only once; later calls reuse the existing object.
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        evViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every fragment alive while switching between them.
        evViewpager.setOffscreenPageLimit(3);
    }

    @Override
    public TestPresent newP() {
        return new TestPresent();
    }

    @OnClick({R.id.tv_register, R.id.tv_forgetpsw, R.id.tv_login,R.id.iv_qq})
    public void onClick(View view) {
        // Each link moves to its page and hides itself while showing the other two; for example,
        // tv_register selects page 1 and hides tvRegister.
        switch (view.getId()) {
            case R.id.tv_register:
                evViewpager.setCurrentItem(1);
                tvRegister.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                tvForgetpsw.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_forgetpsw:
                evViewpager.setCurrentItem(2);
                tvForgetpsw.setVisibility(View.GONE);
                tvLogin.setVisibility(View.VISIBLE);
                tvRegister.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_login:
                evViewpager.setCurrentItem(0);
                tvLogin.setVisibility(View.GONE);
                tvRegister.setVisibility(View.VISIBLE);
                tvForgetpsw.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_qq://qq第三方登录
                qqLogin();
                break;
            default:
                break;
        }
    }

    /**
     * Static, so its value is shared by every instance of this activity; every login branch in
     * qqLogin resets it to false.
     */
    private static boolean isServerSideLogin = false;//qq登录

    /**
     * Adds only a timing log to the checks in BaseUiListener.onComplete.
     */
    IUiListener loginListener = new BaseUiListener() {
        @Override
        protected void doComplete(JSONObject values) {

            Log.d("SDKQQAgentPref", "AuthorSwitch_SDK:" + SystemClock.elapsedRealtime());
        }
    };

    /**
     * With no valid session, it starts a login. With a valid session and the server-side flag set,
     * it logs out and logs in again. With a valid session and no flag, it only logs out, so a
     * second tap signs the user out.
     */
    private void qqLogin() {

        if (!mTencent.isSessionValid()) {
            mTencent.login(this, "all", loginListener);
            isServerSideLogin = false;
            Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
        } else {
            if (isServerSideLogin) { // Server-Side 模式的登陆, 先退出，再进行SSO登陆
                mTencent.logout(this);
                mTencent.login(this, "all", loginListener);
                isServerSideLogin = false;
                Log.d("SDKQQAgentPref", "FirstLaunch_SDK:" + SystemClock.elapsedRealtime());
                return;
            }
            mTencent.logout(this);
        }
    }

    /**
     * Turns SDK replies into user feedback: a null or empty JSONObject shows a failure dialog,
     * anything else shows a success dialog and then calls doComplete.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {

            if (null == response) {
                Util.showResultDialog(LoginActivity.this, "返回为空", "登录失败");
                return;
            }
            JSONObject jsonResponse = (JSONObject) response;
            if (null != jsonResponse && jsonResponse.length() == 0) {
                Util.showResultDialog(LoginActivity.this, "返回为空", "登录失败");
                return;
            }
            Util.showResultDialog(LoginActivity.this, response.toString(), "登录成功");
            doComplete((JSONObject) response);
        }

        /**
         * Does nothing here; subclasses such as loginListener override it.
         */
        protected void doComplete(JSONObject values) {

        }

        @Override
        public void onError(UiError e) {
            // Shows the SDK's error detail and closes any dialog opened through Util.
            Util.toastMessage(LoginActivity.this, "onError: " + e.errorDetail);
            Util.dismissDialog();
        }

        @Override
        public void onCancel() {
            Util.toastMessage(LoginActivity.this, "onCancel: ");
            Util.dismissDialog();
            // A cancelled login clears the server-side flag, so the next qqLogin is not treated as
            // server-side.
            if (isServerSideLogin) {
                isServerSideLogin = false;
            }
        }
    }

    /**
     * 跳转至 LoginActivity
     */
    public static void launch(Activity from) {
        // Opens this screen from the given activity through the Router.
        Router.newIntent(from).to(LoginActivity.class).launch();
    }

    public void showError(NetError error) {
        Log.e("payinfo", error.getMessage());
    }

    public void showData(PayInfo info) {
        Log.e("payinfo", info.getInfo());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
}
