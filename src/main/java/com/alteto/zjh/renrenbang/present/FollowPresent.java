package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.FollowFragment;
import com.alteto.zjh.renrenbang.model.NearbyInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for FollowFragment. It lists people near a point.
 */
public class FollowPresent extends XPresent<FollowFragment>{
    public void getPeoplenearby(String ownerlat, String ownerlng, String type, String sex, String radius, String photo) {
        // Every filter, coordinates and radius included, travels as a string in this order: lat,
        // lng, type, sex, radius, photo. Errors go to nosuccesspost and results to succesdata.
        Api.getNearbylist().getNearbylist(ownerlat, ownerlng,type,sex,radius,photo)
                .compose(XApi.<NearbyInfo>getApiTransformer())
                .compose(XApi.<NearbyInfo>getScheduler())
                .compose(getV().<NearbyInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<NearbyInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().nosuccesspost(error);
                    }

                    @Override
                    public void onNext(NearbyInfo data) {
                        getV().succesdata(data);
                    }
                });
    }
}
