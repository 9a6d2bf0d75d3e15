package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.OrderFragment;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for OrderFragment. Both list methods report to the same showData and showError.
 */
public class OrderPresent extends XPresent<OrderFragment> {
    /**
     * This filters by userId as well as by status and paging.
     */
    public void getOrderlist(String pageIndex, String pageSize,
                             String orderStatus, String userId)
    {
        Api.getSupplylist()
                .getOrderlist(pageIndex, pageSize, orderStatus,userId)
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
     * The same list request without a userId. Its results land in the same showData, so the
     * fragment cannot tell which method produced them.
     */
    public void getOrderlists(String pageIndex, String pageSize,
                             String orderStatus)
    {
        Api.getSupplylist()
                .getOrderlists(pageIndex, pageSize, orderStatus)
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
