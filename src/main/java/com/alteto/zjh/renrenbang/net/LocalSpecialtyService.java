/*
 * Posts a new need record, with its title, types, content, contact mobile, creation time and
 * coordinates, as form fields to soil/addneed and returns LocalSpecialtyResults.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.LocalSpecialtyResults;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LocalSpecialtyService {
    /**
     * long is a Java keyword, so the longitude parameter is named longs while its field keeps the
     * name long; create_time is whatever string the caller formats.
     */
    @FormUrlEncoded
    @POST("soil/addneed/{uid}/{title}/{types}/{content}/{address}/{mobile}/{create_time}/{long}/{lat}")
    Flowable<LocalSpecialtyResults> releaseLocalSpecialty(@Field("uid") String uid, @Field("title") String title,
                                                          @Field("types") String types, @Field("content") String content,
                                                          @Field("address") String address, @Field("mobile") String mobile,
                                                          @Field("create_time") String create_time, @Field("long") String longs,
                                                          @Field("lat") String lat
                                                          );

}
