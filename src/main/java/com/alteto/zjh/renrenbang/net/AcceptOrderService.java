/*
 * Declares the Retrofit calls for help orders: one form post creates an order for a help request,
 * and the others post a user id with one order or request key to cancel or finish it. Each method
 * returns a Flowable, so no request is sent until it is subscribed. Every parameter travels as a
 * form-encoded body field named by its @Field annotation.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.CancelHelpOrderInfo;
import com.alteto.zjh.renrenbang.model.OrdernumInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AcceptOrderService {
    /**
     * All eight values, including the coordinates and the price, go as strings, so any number
     * formatting is up to the caller; a null argument leaves its field out of the body.
     */
    @FormUrlEncoded
    @POST("soil/addpeopleorder/{uid}/{ph_id}/{address}/{long}/{lat}/{user_name}/{use_tel}/{price}")
    Flowable<OrdernumInfo> getOrdernum(@Field("uid") String uid, @Field("ph_id") String ph_id,
                                       @Field("address") String address, @Field("long") String longs,
                                       @Field("lat") String lat, @Field("user_name") String user_name,
                                       @Field("use_tel") String use_tel, @Field("price") String price
    );
    @FormUrlEncoded
    @POST("soil/cancelpeopleorder/{uid}/{need_id}")
    Flowable<CancelHelpOrderInfo>cancelPeopleOrder(@Field("uid")String uid,
                                                   @Field("need_id")String need_id
                                                   );
    @FormUrlEncoded
    @POST("soil/canceltakeorder/{uid}/{order_num}")
    Flowable<CancelHelpOrderInfo>cancelTakeOrder(@Field("uid")String uid,
                                                 @Field("order_num")String order_num
                                                );
    @FormUrlEncoded
    @POST("soil/canceltakeorder/{uid}/{order_num}")
    Flowable<CancelHelpOrderInfo>agreeTakeOrder(@Field("uid")String uid,
                                                @Field("order_num")String order_num
    );
    /**
     * Unlike the calls keyed by need_id or order_num, this one sends ph_id as its key, the same
     * key getOrdernum posts.
     */
    @FormUrlEncoded
    @POST("soil/finishorder/{uid}/{ph_id}")
    Flowable<CancelHelpOrderInfo>finishorder(@Field("uid")String uid,
                                             @Field("ph_id")String ph_id);
}
