/*
 * Registers a phone-number account in two steps: getVerification asks the server to send a code to
 * the mobile number, and doRegister then submits that code with the chosen password.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.RegisterResults;
import com.alteto.zjh.renrenbang.model.SuccessRegisterResults;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface RegisterService {

    /**
     * All three values go as form fields, exactly as passed.
     */
    @FormUrlEncoded
    @POST("publics/doRegister/{mobile}/{code}/{password}")
    Flowable<SuccessRegisterResults> doRegister(@Field("mobile") String mobile,
                                                @Field("code") String code,
                                                @Field("password") String password);

    @FormUrlEncoded
    @POST("publics/send/{mobile}")
    Flowable<RegisterResults> getVerification(@Field("mobile") String mobile);
}
