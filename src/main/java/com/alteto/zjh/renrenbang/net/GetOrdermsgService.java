/*
 * Declares Retrofit calls that mix payment and account work: a form post to the Wechatpay order
 * path, GETs of account detail by ph_id or by mobile, a form post that rewrites the profile
 * fields, and a multipart photo upload. The profile read and write share the user/detail path and
 * differ only in GET versus POST.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.AccountDetailInfo;
import com.alteto.zjh.renrenbang.model.OrdermsgInfo;
import com.alteto.zjh.renrenbang.model.PhotoInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;

import io.reactivex.Flowable;

import java.util.Date;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface GetOrdermsgService {
    @FormUrlEncoded
    @POST("Wechatpay/getOrder/{total}/{num}/{type}")
    Flowable<OrdermsgInfo> getOrdermsg(@Field("total") String total, @Field("num") String num,
                                       @Field("type") String type);

    @GET("user/getOrderUserInfo")
    Flowable<AccountDetailInfo> getOrderUserInfo(@Query("ph_id") String ph_id);

    /**
     * birth is the one Date field, so Retrofit's string conversion sets its text form, while every
     * other value arrives here already as a string.
     */
    @FormUrlEncoded
    @POST("user/detail")
    Flowable<SimpleInfo> changeAccountmsg(@Field("id") String id,
                                          @Field("nick_name") String nick_name,
                                          @Field("signature") String signature,
                                          @Field("sex") String sex,
                                          @Field("single") String single,
                                          @Field("blood") String blood,
                                          @Field("birth") Date birth,
                                          @Field("height") String height,
                                          @Field("hometown") String hometown,
                                          @Field("job") String job,
                                          @Field("avatar") String avatar

    );

    @GET("user/detail")
    Flowable<AccountDetailInfo> getAccountmsg(@Query("mobile") String mobile);
    /**
     * Each map entry becomes one part named by its key; FileuploadService.doFileupload posts to
     * the same path, but this result is read as PhotoInfo.
     */
    @Multipart
    @POST("Upload/uploadEditor")
    Flowable<PhotoInfo>postPhoto(@PartMap Map<String, RequestBody> params);

}
