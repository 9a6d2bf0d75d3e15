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
    public void getPeoplenearby(String lng, String lat, String userId, String sex, String page, String limit) {
        // Every filter, coordinates and paging included, travels as a string in this order: lng,
        // lat, userId, sex, page, limit. Errors go to nosuccesspost and results to succesdata.
        Api.getNearbylist().getNearbylist(lng, lat,userId,sex,page,limit)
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
