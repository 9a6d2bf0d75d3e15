/*
 * Loads one page of dynamic posts near a location for NewsFragment, sending success to showData
 * and failure to showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.NewsFragment;
import com.alteto.zjh.renrenbang.model.DynamicInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class NewsPresent extends XPresent<NewsFragment> {
    //获取动态列表
    public void getDynamicList(String uid, String lng,
                               String lat, String page, String limit)
    {
        // The dynamic list shares the nearby-list service with the people-nearby request. uid,
        // lng, lat, page and limit are forwarded as strings in this order, so page "1" with limit
        // "20" reaches the service as exactly those texts.
        Api.getNearbylist()
                .getDynamiclist(uid, lng, lat, page,limit)
                .compose(XApi.<DynamicInfo>getApiTransformer())
                .compose(XApi.<DynamicInfo>getScheduler())
                .compose(getV().<DynamicInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<DynamicInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(DynamicInfo dynamicInfo) {
                        getV().showData(dynamicInfo);
                    }
                });

    }
}
