/*
 * Requests the store information for one user id and passes the reply to MyStoreActivity: success
 * through showData, failure through showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.MyStoreActivity;
import com.alteto.zjh.renrenbang.model.MystoreInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class MyStorePresent extends XPresent<MyStoreActivity>  {
    //获取我的店铺信息
    public void getStoreInformation(String userid)
    {
        // The user id is sent unchanged as a string. The chain applies XApi's transformer and
        // scheduler before binding to the activity's lifecycle, so the subscription ends with the
        // activity.
        Api.getStoreInformation()
                .getStoreInformation(userid)
                .compose(XApi.<MystoreInfo>getApiTransformer())
                .compose(XApi.<MystoreInfo>getScheduler())
                .compose(getV().<MystoreInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<MystoreInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(MystoreInfo mystoreInfo) {
                        getV().showData(mystoreInfo);
                    }
                });
    }
}
