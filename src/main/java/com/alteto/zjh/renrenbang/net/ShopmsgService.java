/*
 * Lists shops either by address alone or by address plus a longitude and latitude. Both are GET
 * calls that put their values in the query string.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.ShopmsgInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShopmsgService {
    @GET("shop/shoplist")
    Flowable<ShopmsgInfo> getShoplist(@Query("address") String address);

    @GET("shop/neashoplist")
    Flowable<ShopmsgInfo> nearShoplist(@Query("long") String lng,
                                       @Query("lat") String lat,
                                       @Query("address") String address);
}
