/*
 * Cancels one order for a user and reports the outcome to OrderInformationActivity: success
 * through showData, failure through showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.OrderInformationActivity;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class OrderInformationPresent extends XPresent<OrderInformationActivity> {
    //取消订单
    public void cancleOrder(String userId,String orderId)
    {
        // Cancellation goes through the supply-list service with the user id first and the order
        // id second; swapping the arguments would send each value in the other's place.
        Api.getSupplylist()
                .cancleOrder(userId,orderId)
                .compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SimpleInfo simpleInfo) {
                        getV().showData(simpleInfo);
                    }
                });
    }
}
