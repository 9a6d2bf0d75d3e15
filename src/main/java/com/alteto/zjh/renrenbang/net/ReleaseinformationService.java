/*
 * Posts a help request and fetches the code it needs. getVerification has a code sent to the given
 * mobile number, and postReleaseinformation is then given that mobile and code along with the
 * request details.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.ReleaseInformationInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReleaseinformationService {

    /**
     * All nine values, coordinates and pay included, go as strings in a form body, so the caller
     * converts numbers to text first. lng is sent under the field name long, and any null value is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("Peoplehelp/needadd/{uid}/{content}/{types}/{long}/{lat}/{address}/{pay}/{mobile}/{code}")
    Flowable<ReleaseInformationInfo> postReleaseinformation(@Field("uid") String uid,
                                                            @Field("content") String content,
                                                            @Field("types") String types,
                                                            @Field("long") String lng,
                                                            @Field("lat") String lat,
                                                            @Field("address") String address,
                                                            @Field("pay") String pay,
                                                            @Field("mobile") String mobile,
                                                            @Field("code") String code);

    @FormUrlEncoded
    @POST("Peoplehelp/sendRelease/{mobile}")
    Flowable<SimpleInfo> getVerification(@Field("mobile") String mobile);
}
