/*
 * Runs the registration screen, with fields for a phone number, a verification code and a
 * password. Its two buttons pass the trimmed input to RegisterPresent. showData, successRegister
 * and showError are public entry points that turn response codes and NetError types into short
 * toasts. A registration code of 0 also opens LoginActivity. The verification button needs a
 * non-empty phone number first, but the register button sends all three fields with no check.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.LoginActivity;
import com.alteto.zjh.renrenbang.model.RegisterResults;
import com.alteto.zjh.renrenbang.model.SuccessRegisterResults;
import com.alteto.zjh.renrenbang.present.RegisterPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

public class RegisterFragment extends XFragment<RegisterPresent> {


    /**
     * These three fields are filled by RegisterFragment_ViewBinding and set back to null on
     * unbind, so they can only be read while the view is bound.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.et_psw)
    EditText etPsw;




    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    /**
     * Supplies the RegisterPresent instance for the XFragment base class; onClick reaches it
     * through getP().
     */
    @Override
    public RegisterPresent newP() {
        return new RegisterPresent();
    }

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        return fragment;
    }

    @OnClick({R.id.bt_verification, R.id.bt_register})
    public void onClick(View view) {
        // Only the two ids in the @OnClick above are wired, so the default branch is never taken
        // by these bindings.
        switch (view.getId()) {
            //验证码
            case R.id.bt_verification:
                // Trimming first means a phone entry made only of spaces counts as empty and shows
                // the prompt instead of sending a request.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();

                }else {
                    getP().getVerification(etPhone.getText().toString().trim(),getContext());
                }
                break;
            //立即注册
            case R.id.bt_register:
                // No field is checked here, so an empty phone, code or password reaches doRegister
                // as an empty string.
                getP().doRegister(etPhone.getText().toString().trim(),etVerification.getText().toString().trim(),etPsw.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    public void showData(RegisterResults results) {
        // A code of 0 means the code was sent and 1 means the number is already taken; any other
        // code shows nothing.
        if(results.getCode()==0){
            ToastUtils.showShort(context,"验证码获取成功");
        }else if(results.getCode()==1){
            ToastUtils.showShort(context,"该手机号已注册,请重新输入!");
        }
    }

    public void successRegister(SuccessRegisterResults results) {
        if(results.getCode()==0){
            ToastUtils.showShort(context,"注册成功！");
            LoginActivity.launch(context);
        }else {
            // The server message is appended by string concatenation, so a null message shows as
            // the text "null" after the failure prefix.
            ToastUtils.showShort(context,"注册失败！"+results.getMessage());

        }
    }

    public void showError(NetError error) {

        // A null error is ignored, and a type outside NetError's six shows no toast.
        if(error!=null){
            switch (error.getType()) {
                case NetError.NoConnectError:{
                    ToastUtils.showShort(context,"网络无连接");
                    break;
                }
                case NetError.AuthError:{
                    ToastUtils.showShort(context,"身份验证异常");
                    break;
                }
                case NetError.BusinessError:{
                    ToastUtils.showShort(context,"业务异常");
                    break;
                }
                case NetError.NoDataError:{
                    ToastUtils.showShort(context,"数据为空");
                    break;
                }
                case NetError.ParseError:{
                    ToastUtils.showShort(context,"数据解析异常");
                    break;
                }
                case NetError.OtherError:{
                    ToastUtils.showShort(context,"其他异常");
                    break;
                }
            }
        }
    }
}
