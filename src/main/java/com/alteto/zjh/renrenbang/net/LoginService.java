/*
 * Logs in by posting account, password and platform as form fields to publics/login and returns
 * LoginResults; the request runs only once the Flowable is subscribed.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.LoginResults;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginService {
    @FormUrlEncoded
    @POST("publics/login/{account}/{password}/{platform}")
    Flowable<LoginResults> doLogin(@Field("account") String account, @Field("password") String password,
                                   @Field("platform") String platform
    );
}
