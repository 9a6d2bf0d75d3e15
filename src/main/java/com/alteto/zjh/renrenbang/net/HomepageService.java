/*
 * Declares the Retrofit calls for the home screen: a paged, location-filtered need list, the need
 * type list and the banner list.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.BannerInfo;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.TypesInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomepageService {
    /**
     * All seven filters go as query strings, and a null filter is left out of the URL entirely, so
     * callers can omit types, status or area.
     */
    @GET("Peoplehelp/needlist")
    Flowable<HomepageResults> getHomepageList(@Query("long") String longs, @Query("lat") String lat,
                                              @Query("page") String page, @Query("limit") String limit,
                                              @Query("types") String types, @Query("status") String status,
                                              @Query("area") String area
    );

    @GET("Peoplehelp/needadd")
    Flowable<TypesInfo> getTypes();
    @FormUrlEncoded
    @POST("banner/getBanner")
    Flowable<BannerInfo>getBannerlist(@Field("types") String types,
                                      @Field("limit") String limit);
}
