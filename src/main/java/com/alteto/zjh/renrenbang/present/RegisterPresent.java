/*
 * Handles the two steps of sign-up for RegisterFragment: requesting a verification code for a
 * mobile number, then registering with that number, the code and a password. The two requests use
 * different services and report success to different view methods, showData for the code request
 * and successRegister for registration, while both failures go to showError. Nothing here ties the
 * second call to the first; the fragment supplies the code it received.
 */
package com.alteto.zjh.renrenbang.present;

import android.content.Context;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.RegisterFragment;
import com.alteto.zjh.renrenbang.model.RegisterResults;
import com.alteto.zjh.renrenbang.model.SuccessRegisterResults;
import com.alteto.zjh.renrenbang.net.Api;

public class RegisterPresent extends XPresent<RegisterFragment> {
    //获取验证码
    public void getVerification(String mobile, Context context)
    {
        Api.getVerificationService()
                .getVerification(mobile)
                .compose(XApi.<RegisterResults>getApiTransformer())
                .compose(XApi.<RegisterResults>getScheduler())
                .compose(getV().<RegisterResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RegisterResults registerResults) {
                        getV().showData(registerResults);
                    }
                });
    }
    //注册
    public void doRegister(String mobile,String verifyCode,String password)
    {
        // The three values are sent unchanged in the order mobile, verifyCode, password. The reply
        // type is SuccessRegisterResults, separate from the RegisterResults returned by the code
        // request.
        Api.doRegister()
                .doRegister(mobile,verifyCode,password)
                .compose(XApi.<SuccessRegisterResults>getApiTransformer())
                .compose(XApi.<SuccessRegisterResults>getScheduler())
                .compose(getV().<SuccessRegisterResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<SuccessRegisterResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SuccessRegisterResults successRegisterResults) {
                        getV().successRegister(successRegisterResults);
                    }
                });
    }
}
