package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import io.reactivex.FlowableTransformer;

import com.alteto.zjh.renrenbang.model.OrdermsgInfo;
import com.alteto.zjh.renrenbang.model.OrdernumInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for OrderdetailsActivity and AcceptOrderActivity. Every request reports back through
 * getV() on the activity that asked.
 */
public class AcceptOrderPresent extends XPresent<AcceptOrderPresent.OrderView>{
    /** What both screens that take a help request offer this presenter. */
    public interface OrderView {
        void showData(OrdernumInfo data);
        void showError(NetError error);
        void showOrdermsg(OrdermsgInfo data);
        void showOrdermsgError(NetError error);
        <T> FlowableTransformer<T, T> bindToLifecycle();
    }


    public void getOrdernum(String uid, String phId, String address, String lng,
                            String lat, String userName, String userTel, String price) {
        // The API transformer turns failed responses into NetError for onFail, getScheduler
        // picks the threads, and the lifecycle binding comes last so the whole request is tied
        // to the activity.
        Api.getOrdernum().getOrdernum(uid, phId, address, lng, lat, userName, userTel, price)
                .compose(XApi.<OrdernumInfo>getApiTransformer())
                .compose(XApi.<OrdernumInfo>getScheduler())
                .compose(getV().<OrdernumInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrdernumInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(OrdernumInfo data) {
                        getV().showData(data);
                    }
                });
    }

    /**
     * Errors go to showOrdermsgError rather than showError, so this call and getOrdernum can fail
     * separately on the same screen.
     */
    public void getOrdermsg(String total, String num, String type) {
        Api.getOrdermsg().getOrdermsg(total, num, type)
                .compose(XApi.<OrdermsgInfo>getApiTransformer())
                .compose(XApi.<OrdermsgInfo>getScheduler())
                .compose(getV().<OrdermsgInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrdermsgInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showOrdermsgError(error);
                    }

                    @Override
                    public void onNext(OrdermsgInfo data) {
                        getV().showOrdermsg(data);
                    }
                });
    }
}
