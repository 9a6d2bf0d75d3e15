/*
 * Fetches the goods list of one shop for the CommodityInformation screen and passes it to
 * showData, or passes a failure as a NetError to showError. The request goes through the API
 * transformer, the scheduler and the screen's lifecycle binding, in that order, before
 * subscribing.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.CommodityInformation;
import com.alteto.zjh.renrenbang.model.CommodityInformationInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class CommodityInformationPresent extends XPresent<CommodityInformation> {
    /**
     * 获取商品信息
     * @param shopId
     */
    public void getCommodityInformationList(String shopId) {
        // The list is fetched through Api.doRegisterstore(), not Api.getCommodityDetail(). The
        // shop id is the only key sent.
        Api.doRegisterstore().getCommodityList(shopId)
                .compose(XApi.<CommodityInformationInfo>getApiTransformer())
                .compose(XApi.<CommodityInformationInfo>getScheduler())
                .compose(getV().<CommodityInformationInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<CommodityInformationInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // After this runs the request is over, so showData is not called for the
                        // same request.
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(CommodityInformationInfo data) {
                        getV().showData(data);
                    }
                });
    }
}
