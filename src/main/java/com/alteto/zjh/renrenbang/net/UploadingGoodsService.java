/*
 * Saves a product for a shop by posting its eleven values, from ss_id and sc_id through to pic, as
 * one form-encoded request. The reply comes back through a Flowable.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.UploadingGoodsInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UploadingGoodsService {


    /**
     * Every field is a string, so any number is turned into text by the caller. A null argument is
     * omitted from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("shop/goodssave/{ss_id}/{sc_id}/{title}/{desc}/{original}/{present}/{num}/{size}/{weight}/{status}/{pic}")
    Flowable<UploadingGoodsInfo> uploadingGoods(@Field("ss_id") String ss_id,
                                                @Field("sc_id") String sc_id,
                                                @Field("title") String title,
                                                @Field("desc") String desc,
                                                @Field("original") String original,
                                                @Field("present") String present,
                                                @Field("num") String num,
                                                @Field("size") String size,
                                                @Field("weight") String weight,
                                                @Field("status") String status,
                                                @Field("pic") String pic);


}
