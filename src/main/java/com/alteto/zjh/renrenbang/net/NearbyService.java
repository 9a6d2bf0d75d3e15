/*
 * Declares the Retrofit calls for two paged, location-based lists: the dynamics list for a uid and
 * the nearby person list filtered by sex. Both are posted as form fields and paged by page and
 * limit.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.DynamicInfo;
import com.alteto.zjh.renrenbang.model.NearbyInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NearbyService {
    @FormUrlEncoded
    @POST("dynamic/dynamicList/{uid}/{long}/{lat}/{page}/{limit}")
    Flowable<DynamicInfo> getDynamiclist(@Field("uid") String uid, @Field("long") String longs,
                                         @Field("lat") String lat, @Field("page") String page,
                                         @Field("limit") String limit
    );

    /**
     * Here the user key is sent as id rather than uid, and long and lat come first in the argument
     * order.
     */
    @FormUrlEncoded
    @POST("user/nearperson/{long}/{lat}/{id}/{sex}/{page}/{limit}")
    Flowable<NearbyInfo> getNearbylist(@Field("long") String longs, @Field("lat") String lat,
                                       @Field("id") String id, @Field("sex") String sex,
                                       @Field("page") String page, @Field("limit") String limit
    );
}
