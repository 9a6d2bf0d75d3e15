/*
 * Fetches shop information for a user id, which is sent as the uid query parameter.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.MystoreInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreInformationService {
    @GET("shop/shoplist/{uid}")
    Flowable<MystoreInfo> getStoreInformation(@Query("uid") String uid);


}
