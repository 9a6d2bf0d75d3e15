/*
 * Declares two Retrofit calls for a goods item: a GET reads its detail by id, and a form post
 * sends uid, t_gid and g_num to shopcar/caradd.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.AddCommodityInfo;
import com.alteto.zjh.renrenbang.model.CommodityDetailInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CommodityDetailService {
    @GET("soil/goodsinfo/{id}")
    Flowable<CommodityDetailInfo>getCommodityDetail(@Query("id")String id);
    @FormUrlEncoded
    @POST("shopcar/caradd")
    Flowable<AddCommodityInfo>addCommodity(@Field("uid")String uid, @Field("t_gid")String t_gid,
                                           @Field("g_num")String g_num);
}
