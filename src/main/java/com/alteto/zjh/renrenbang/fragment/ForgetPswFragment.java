/*
 * Password reset screen. The code button asks the presenter to send a verification code for the
 * entered phone; the submit button sends phone, password and code. Results come back through
 * showData and showDatas, which act only on code 0; a reset success returns to LoginActivity.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.LoginActivity;
import com.alteto.zjh.renrenbang.model.ForgetPswResults;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.present.ForgetPswPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;
import com.alteto.zjh.renrenbang.view.CountDownTimerButton;

public class ForgetPswFragment extends XFragment<ForgetPswPresent> {


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.et_psw)
    EditText etPsw;
    @BindView(R.id.forgetpsw_yanzhengma)
    CountDownTimerButton yanzhengma;

    //创建fragment对象,默认的构造器
    public static ForgetPswFragment newInstance() {
        return new ForgetPswFragment();
    }


    @Override
    public ForgetPswPresent newP() {
        return new ForgetPswPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void showError(NetError error) {
        // Both error callbacks show the same fixed toast.
        ToastUtils.showShort(context,"获取数据失败");
    }


    public void showData(ForgetPswResults sr) {
        // Any other code shows nothing, leaving the user on this screen.
        if (sr.getCode() == 0) {
            ToastUtils.showShort(context,sr.getMsg());
            LoginActivity.launch(context);
        }
    }

    public void showDatas(SimpleInfo sr) {
        if (sr.getCode() == 0) {
            ToastUtils.showShort(context,sr.getMsg());
        }
    }

    public void showErrors(NetError error) {
        ToastUtils.showShort(context,"获取数据失败");
    }

    @OnClick({R.id.forgetpsw_yanzhengma, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forgetpsw_yanzhengma:
                // The phone text is sent as typed; no check is made here.
                getP().getyanzhengma(etPhone.getText().toString());
                break;
            case R.id.bt_login:
                // The layout binds a single password field, so its text fills both the second and
                // third arguments.
                getP().doForgetPsw(etPhone.getText().toString(),etPsw.getText().toString(),etPsw.getText().toString(),etVerification.getText().toString());
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forgetpsw;
    }


}
