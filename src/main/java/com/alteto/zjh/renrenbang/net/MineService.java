/*
 * Declares the Retrofit calls for the profile screen: read the user detail by mobile, post a
 * number to user/moneyadd for a uid, and post the current coordinates.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.MineInfo;
import com.alteto.zjh.renrenbang.model.RechargeInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineService {
    @GET("user/detail")
    Flowable<MineInfo> getInformation(@Query("mobile") String mobile);

    @FormUrlEncoded
    @POST("user/moneyadd")
    Flowable<RechargeInfo> postRecharge(@Field("uid") String uid, @Field("number") String number);

    /**
     * The coordinates are doubles here and Retrofit converts them to text, so 120.5 is sent as
     * 120.5.
     */
    @FormUrlEncoded
    @POST("user/updatePosition")
    Flowable<SimpleInfo> updatePosition(@Field("id") String id, @Field("long") double longs, @Field("lat") double lat);

}
