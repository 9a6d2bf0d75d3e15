/*
 * Serves ForgetPswFragment with two requests. getyanzhengma sends only a mobile number.
 * doForgetPsw sends the number, a new password, its confirmation and a code. Each request reports
 * to its own pair of callbacks, so the fragment can tell the replies apart. Nothing here makes one
 * request wait for the other.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.ForgetPswFragment;
import com.alteto.zjh.renrenbang.model.ForgetPswResults;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class ForgetPswPresent extends XPresent<ForgetPswFragment> {
    public void doForgetPsw(String mobile, String newPwd, String confirmPwd,String code) {
        // newPwd and confirmPwd are both sent on; nothing compares them here.
        Api.doForgetPsw().doForgetPsw(mobile, newPwd, confirmPwd,code)
                .compose(XApi.<ForgetPswResults>getApiTransformer())
                .compose(XApi.<ForgetPswResults>getScheduler())
                .compose(getV().<ForgetPswResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<ForgetPswResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(ForgetPswResults data) {
                        getV().showData(data);
                    }
                });
    }

    public void getyanzhengma(String mobile){
        // This uses the same Api.doForgetPsw() group as the reset, but the reply type is
        // SimpleInfo. Replies go to showDatas and failures go to showErrors, which keeps them off
        // the reset's showData and showError.
        Api.doForgetPsw().Yanzhengma(mobile)
                .compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showErrors(error);
                    }
                    @Override
                    public void onNext(SimpleInfo data) {
                        getV().showDatas(data);
                    }
                });
    }
}
