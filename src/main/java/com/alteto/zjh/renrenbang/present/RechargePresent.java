/*
 * Submits a recharge of a given amount for a user and reports the result to RechargeActivity:
 * success through successPost, failure through nosuccesspost.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.RechargeActivity;
import com.alteto.zjh.renrenbang.model.RechargeInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class RechargePresent extends XPresent<RechargeActivity> {
    //充值
    public void doRecharge(String userId,String amount)
    {
        // The recharge is posted through the information service. The amount is a string passed
        // exactly as the caller supplies it, for example "50" or "50.00", with no parsing or range
        // check here.
        Api.getInformation()
                .postRecharge(userId,amount)
                .compose(XApi.<RechargeInfo>getApiTransformer())
                .compose(XApi.<RechargeInfo>getScheduler())
                .compose(getV().<RechargeInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<RechargeInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().nosuccesspost(error);
                    }

                    @Override
                    public void onNext(RechargeInfo rechargeInfo) {
                        getV().successPost(rechargeInfo);
                    }
                });
    }
}
