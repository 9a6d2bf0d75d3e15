/*
 * Searches, one page at a time, for people near a coordinate, narrowed by user id and sex, for
 * PeopleNearbyActivity.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.PeopleNearbyActivity;
import com.alteto.zjh.renrenbang.model.NearbyInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class PeopleNearbyPresent extends XPresent<PeopleNearbyActivity> {
    /**
     * The request uses the same nearby-list service as the news feed. Longitude comes before
     * latitude, so swapping lng and lat at the call site sends each coordinate in the other's
     * place.
     */
    public void getPeoplenearby(String lng,String lat,
                                String userId,String sex,String page,String limit)
    {
        // Every value is sent as an unchecked string, in this order.
        // Results go to succesdata and errors to nosuccesspost.
        Api.getNearbylist()
                .getNearbylist(lng,lat,userId,sex,page,limit)
                .compose(XApi.<NearbyInfo>getApiTransformer())
                .compose(XApi.<NearbyInfo>getScheduler())
                .compose(getV().<NearbyInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<NearbyInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().nosuccesspost(error);
                    }

                    @Override
                    public void onNext(NearbyInfo nearbyInfo) {
                        // succesdata receives the whole NearbyInfo reply for one page. Loading
                        // further pages is up to the caller, which must call again with the next
                        // page value.
                        getV().succesdata(nearbyInfo);
                    }
                });
    }
}
