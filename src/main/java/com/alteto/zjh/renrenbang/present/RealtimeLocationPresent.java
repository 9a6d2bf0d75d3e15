/*
 * Fetches the account details for a given id through the shared Api and hands them to
 * RealtimeLocationActivity. The single call runs the reply through XApi's transformer and
 * scheduler, binds it to the activity's lifecycle, and routes a failure to showError and a reply
 * to showData.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.RealtimeLocationActivity;
import com.alteto.zjh.renrenbang.model.AccountDetailInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for RealtimeLocationActivity: reads the profile and position of the user who took a
 * help request.
 */
public class RealtimeLocationPresent extends XPresent<RealtimeLocationActivity> {
    //接单人信息及位置
    public void getOrderUserInfo(String phId) {
        // The view must be attached when this is called, since getV is used to bind the lifecycle.
        // The binding ends the subscription when the activity's lifecycle ends.
        Api.getOrdermsg().getOrderUserInfo(phId)
                .compose(XApi.<AccountDetailInfo>getApiTransformer())
                .compose(XApi.<AccountDetailInfo>getScheduler())
                .compose(getV().<AccountDetailInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<AccountDetailInfo>() {
                    // Every network or reply error ends here, and the view decides how to show it.
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(AccountDetailInfo data) {
                        getV().showData(data);
                    }
                });
    }
}
