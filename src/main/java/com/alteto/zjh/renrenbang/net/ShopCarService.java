/*
 * Works on a user's shopping cart. getShopCarList reads it, doChangeshopcargoods changes an item's
 * quantity, doDeletemerchandise removes an entry, and doAddorder turns the chosen goods into an
 * order. Every call is a form-encoded POST that carries uid, and each reply arrives through a
 * Flowable.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.AddOrderInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Cart entries are addressed by shopcar_id, while goods are addressed by g_id or t_gid. num in
 * doChangeshopcargoods is the quantity sent as text, and total in doAddorder is a string that the
 * caller computes.
 */
public interface ShopCarService {

    //提交订单
    @FormUrlEncoded
    @POST("soil/addorder/{uid}/{g_id}/{user_name}/{user_mobile}/{user_address}/{address_id}/{total}")
    Flowable<AddOrderInfo> doAddorder(
            @Field("uid") String uid,
            @Field("g_id") String g_id,
            @Field("user_name") String user_name,
            @Field("user_mobile") String user_mobile,
            @Field("user_address") String user_address,
            @Field("address_id") String address_id,//地址id
            @Field("total") String total);

    //    购物车列表
    @FormUrlEncoded
    @POST("shopcar/carlist/{uid}")
    Flowable<ShopCarInfo> getShopCarList(@Field("uid") String uid);

//    删除商品
    @FormUrlEncoded
    @POST("shopcar/cardel/{uid}/{shopcar_id}")
    Flowable<SimpleInfo> doDeletemerchandise(@Field("uid") String uid,
                                             @Field("shopcar_id") String shopcar_id);
//改变购物车商品数量
    @FormUrlEncoded
    @POST("shopcar/carupd/{uid}/{shopcar_id}/{num}/{t_gid}")
    Flowable<SimpleInfo> doChangeshopcargoods(@Field("uid") String uid,
                                              @Field("shopcar_id") String shopcar_id,//购物车id
                                              @Field("num") String num,
                                              @Field("t_gid") String t_gid);//商品id

}
