/*
 * Loads one goods item's detail and sends an add request with a user id, goods id and count, each
 * as one asynchronous call whose outcome is passed to the CommodityDetailsActivity bound to this
 * presenter. Both calls compose the same three steps in the same order: the API transformer, the
 * scheduler, then the activity's lifecycle binding. getV() is read when a call is made and again
 * inside each callback, so a view must be attached at both points.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.CommodityDetailsActivity;
import com.alteto.zjh.renrenbang.model.AddCommodityInfo;
import com.alteto.zjh.renrenbang.model.CommodityDetailInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class CommodityDetailPresent extends XPresent<CommodityDetailsActivity>{
    public void getCommodityDetail(String id){
        // The detail is looked up by the goods id alone.
        Api.getCommodityDetail().getCommodityDetail(id)
                .compose(XApi.<CommodityDetailInfo>getApiTransformer())
                .compose(XApi.<CommodityDetailInfo>getScheduler())
                .compose(getV().<CommodityDetailInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommodityDetailInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(CommodityDetailInfo data) {
                        getV().showData(data);
                    }
                });
    }

    public void addCommodity(String uid,String goodsId,String num){
        // num is a String and is sent as given, with no number check here. The result goes to
        // showAddCommodity, kept apart from showData.
        Api.getCommodityDetail().addCommodity(uid,goodsId,num)
                .compose(XApi.<AddCommodityInfo>getApiTransformer())
                .compose(XApi.<AddCommodityInfo>getScheduler())
                .compose(getV().<AddCommodityInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddCommodityInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failures from both requests share showError, so the activity cannot tell
                        // from this callback alone whether the detail load or the add request
                        // failed.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(AddCommodityInfo data) {
                        getV().showAddCommodity(data);
                    }
                });
    }
}
