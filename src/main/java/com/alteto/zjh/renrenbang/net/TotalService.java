/*
 * Fetches the summary tied to a uid, which is posted as the only form field.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.MytotalInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TotalService {
    @FormUrlEncoded
    @POST("myself/index")
    Flowable<MytotalInfo> getTotal(@Field("uid") String uid);

}
