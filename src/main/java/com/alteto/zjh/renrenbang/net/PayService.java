/*
 * Declares the payment calls as Retrofit endpoints, each returning an RxJava Flowable that emits
 * the parsed server reply. getOrdernum creates an order number for a user and a need. The Alipay,
 * wallet and WeChat methods each take that kind of number as num, together with an amount and a
 * type. cancleOrder withdraws a posted need by its id.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.NeedorderInfo;
import com.alteto.zjh.renrenbang.model.PayInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.WechatpayInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every method takes its values as strings, so amounts and counts are turned into text by the
 * caller before the call.
 */
public interface PayService {
    /**
     * Both ids travel as form-encoded body fields, and a null argument is left out of the body
     * rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("soil/addtneedorder/{uid}/{t_need_id}")
    Flowable<NeedorderInfo> getOrdernum(@Field("uid") String uid,
                                        @Field("t_need_id") String t_need_id);

    //支付宝订单
    @FormUrlEncoded
    @POST("alipay/index/{money}/{num}/{type}")
    Flowable<PayInfo> getPaybill(@Field("money") String money,
                                 @Field("num") String num,
                                 @Field("type") String type);

    //钱包支付
    @FormUrlEncoded
    @POST("Walletpay/index/{uid}/{money}/{num}/{type}")
    Flowable<SimpleInfo> doWalletPay(@Field("uid") String uid,
                                     @Field("money") String money,
                                     @Field("num") String num,
                                     @Field("type") String type);

    //微信支付
    @FormUrlEncoded
    @POST("Wechatpay/getOrder/{total}/{num}/{type}")
    Flowable<WechatpayInfo> doWechatpay(@Field("total") String total,
                                        @Field("num") String num,
                                        @Field("type") String type);

//取消发布
    @GET("soil/deltneed/{id}/{uid}")
    Flowable<SimpleInfo> cancleOrder(@Query("id") String id,
                                     @Query("uid") String uid);
}
