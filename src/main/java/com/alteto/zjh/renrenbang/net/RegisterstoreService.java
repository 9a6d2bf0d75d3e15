/*
 * Submits a merchant's shop application and fetches a shop's product list; the two calls are
 * independent and each returns a Flowable of the parsed reply.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.CommodityInformationInfo;
import com.alteto.zjh.renrenbang.model.RegisterstoreInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RegisterstoreService {
    /**
     * Sends fourteen form fields. The Java parameter lng maps to the field name long, because long
     * cannot be a Java parameter name. type is the only value that is not a string: it is written
     * as its decimal text, and a null type is dropped from the body.
     */
    @FormUrlEncoded
    @POST("shop/applyshop/{uid}/{autor}/{real_name}/{wx}/{zfb}/{shop_name}/{tel_phone}/{id_num}/{industry_type}/{long}/{lat}/{shop_address}/{shop_license}")
    Flowable<RegisterstoreInfo> postRegisterstore(
            @Field("uid") String uid,
            @Field("autor") String autor,
            @Field("real_name") String real_name,
            @Field("wx") String wx,
            @Field("zfb") String zfb,
            @Field("shop_name") String shop_name,
            @Field("tel_phone") String tel_phone,
            @Field("id_num") String id_num,
            @Field("industry_type") String industry_type,
            @Field("long") String lng,
            @Field("lat") String lat,
            @Field("shop_address") String shop_address,
            @Field("shop_license") String shop_license,
            @Field("type") Integer type);//类型

    @GET("shop/goodslist/{ss_id}")//根据商铺id查商品列表
    Flowable<CommodityInformationInfo> getCommodityList(@Query("ss_id") String id);//商铺id


}
