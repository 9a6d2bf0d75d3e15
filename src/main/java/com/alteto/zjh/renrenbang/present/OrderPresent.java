/*
 * Fetches paged order lists for OrderFragment through the supply-list service, with one request
 * filtered by status and one without. Both run XApi's transformer and scheduler, bind to the
 * fragment's lifecycle, and report to the same two view methods, showData and showError. No state
 * is kept here, so if both are started their replies arrive in whatever order the network gives,
 * and each is passed to showData as it arrives.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.OrderFragment;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class OrderPresent extends XPresent<OrderFragment> {
    /**
     * This filters by status as well as by userId and paging.
     */
    public void getOrderlist(String uid, String status,
                             String page, String limit)
    {
        // Arguments go in the order uid, status, page, limit, all strings passed as given.
        Api.getSupplylist()
                .getOrderlist(uid, status, page,limit)
                .compose(XApi.<OrderInfo>getApiTransformer())
                .compose(XApi.<OrderInfo>getScheduler())
                .compose(getV().<OrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure of either request reaches showError, with no hint of which
                        // list failed.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(OrderInfo orderInfo) {
                        getV().showData(orderInfo);
                    }
                });
    }
    /**
     * The same list request without a status. Its results land in the same showData, so the
     * fragment cannot tell which method produced them.
     */
    public void getOrderlists(String uid, String page,
                             String limit)
    {
        Api.getSupplylist()
                .getOrderlists(uid, page, limit)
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
}
