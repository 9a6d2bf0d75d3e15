/*
 * Drives the order-management screen with the same two supply-list requests used for the order
 * fragment: a paged list filtered by status and one with no status. Each request applies XApi's
 * transformer and scheduler, binds to OrdermanagementActivity's lifecycle, and reports success
 * through showData and failure through showError. Nothing is stored between calls, so each reply
 * goes straight to the activity when it arrives, in whatever order the two requests finish.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.OrdermanagementActivity;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class OrdermanagementPresent extends XPresent<OrdermanagementActivity>  {
    /**
     * This filters by status together with userId and paging, and sends the values unchanged.
     */
    public void getOrderlist(String uid, String status,
                             String page, String limit)
    {
        Api.getSupplylist()
                .getOrderlist(uid, status, page,limit)
                .compose(XApi.<OrderInfo>getApiTransformer())
                .compose(XApi.<OrderInfo>getScheduler())
                .compose(getV().<OrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        getV().showData(orderInfo);
                    }
                });
    }
    /**
     * No status is sent here. Results share showData with getOrderlist, so the activity cannot
     * tell the two replies apart.
     */
    public void getOrderlists(String uid, String page,
                             String limit)
    {
        // Only uid, page and limit are sent, in that order; this call takes no status argument.
        Api.getSupplylist()
                .getOrderlists(uid, page, limit)
                .compose(XApi.<OrderInfo>getApiTransformer())
                .compose(XApi.<OrderInfo>getScheduler())
                .compose(getV().<OrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Errors from both requests share showError, so the activity cannot tell
                        // which list failed.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        getV().showData(orderInfo);
                    }
                });
    }
}
