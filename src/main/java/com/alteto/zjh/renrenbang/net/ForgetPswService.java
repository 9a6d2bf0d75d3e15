/*
 * Resets a password in two steps: Yanzhengma posts the mobile number, then doForgetPsw posts that
 * mobile with the new password twice and the code.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.ForgetPswResults;
import com.alteto.zjh.renrenbang.model.SimpleInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ForgetPswService {
    @FormUrlEncoded
    @POST("publics/sendChange/{mobile}")
    Flowable<SimpleInfo>Yanzhengma(@Field("mobile") String mobile);

    /**
     * new_pwd and confirm_pwd are sent as given; nothing here checks that they match.
     */
    @FormUrlEncoded
    @POST("publics/changeSave/{mobile}/{new_pwd}/{confirm_pwd}/{code}")
    Flowable<ForgetPswResults> doForgetPsw(@Field("mobile") String mobile,
                                           @Field("new_pwd") String new_pwd,
                                           @Field("confirm_pwd") String confirm_pwd,
                                           @Field("code") String code);
}
