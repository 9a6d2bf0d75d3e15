/*
 * Loads the home screen's data for HomePageFragment as three separate requests through the same
 * home-page service: a paged list, the type list and the banner list. Each request passes through
 * XApi's response transformer and scheduler and is then bound to the fragment's lifecycle before
 * subscribing. Each success goes to a view method of its own (showData, showTypeData, showBanner),
 * while all three failures go to the same showError, so the fragment cannot tell which request
 * failed. The calls share no state, so they can be made in any order and their replies may arrive
 * in any order.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.HomePageFragment;
import com.alteto.zjh.renrenbang.model.BannerInfo;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.TypesInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class HomePagePresent extends XPresent<HomePageFragment> {
    //获取首页列表
    public void getHomepagelist (String lng, String lat, String page, String limit,
                                 String types,String status,String area)
    {
        // All seven filters are forwarded as strings in exactly this order, and none is checked or
        // converted here; for example page "2" with limit "10" reaches the service as those two
        // text values.
        Api.getHomepagelist()
                .getHomepageList(lng,lat,page,limit,types,status,area)
                .compose(XApi.<HomepageResults>getApiTransformer())
                .compose(XApi.<HomepageResults>getScheduler())
                .compose(getV().<HomepageResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomepageResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(HomepageResults homepageResults) {
                        getV().showData(homepageResults);
                    }
                });
    }
    //获取类型
    public void getTypes()
    {
        Api.getHomepagelist()
                .getTypes()
                .compose(XApi.<TypesInfo>getApiTransformer())
                .compose(XApi.<TypesInfo>getScheduler())
                .compose(getV().<TypesInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<TypesInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(TypesInfo typesInfo) {
                        getV().showTypeData(typesInfo);
                    }
                });
    }
    //获取横幅广告
    public void getBanner(String types ,String limit)
    {
        Api.getHomepagelist()
                .getBannerlist(types,limit)
                .compose(XApi.<BannerInfo>getApiTransformer())
                .compose(XApi.<BannerInfo>getScheduler())
                .compose(getV().<BannerInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<BannerInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(BannerInfo bannerInfo) {
                        getV().showBanner(bannerInfo);
                    }
                });
    }
}
