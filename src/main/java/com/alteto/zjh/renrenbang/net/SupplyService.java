/*
 * Reads lists of needs and orders and cancels an order, all as GET calls whose arguments go into
 * the query string. The order lists come in pairs: one method filters by status and the other
 * omits it. Both page through results with page and limit passed as text.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.HelpOrderInfo;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SupplyService {
    @GET("Soil/needlist")
    Flowable<SpecialtyInfo> getLocalSpecialty();

    /**
     * Passing a null status skips that query parameter, so the call then sends the same query keys
     * as getHelpOrderLists.
     */
    @GET("Peoplehelp/phorder/{uid}/{status}/{page}/{limit}")
    Flowable<HelpOrderInfo> getHelpOrderList(@Query("uid") String uid,//用户id
                                             @Query("status") String status,//订单状态
                                             @Query("page") String page,//页数
                                             @Query("limit") String limit);//条数

    @GET("Peoplehelp/phorder/{uid}/{page}/{limit}")
    Flowable<HelpOrderInfo> getHelpOrderLists(@Query("uid") String uid,//用户id
                                              @Query("page") String page,//页数
                                              @Query("limit") String limit);//条数

    /**
     * These calls follow the same pairing as the help orders, with getOrderlists leaving out
     * status. page and limit are strings, so a caller wanting page 2 of 10 rows passes "2" and
     * "10".
     */
    @GET("soil/orderlist/{uid}/{status}/{page}/{limit}")
    Flowable<OrderInfo> getOrderlist(@Query("uid") String uid,//用户id
                                     @Query("status") String status,//订单状态
                                     @Query("page") String page, //页数
                                     @Query("limit") String limit);//条数

    @GET("soil/orderlist/{uid}/{page}/{limit}")
    Flowable<OrderInfo> getOrderlists(@Query("uid") String uid,//用户id
                                      @Query("page") String page, //页数
                                      @Query("limit") String limit);//条数
    @GET("soil/myneedlist/{type}/{uid}")
    Flowable<SpecialtyInfo> getMySpecialtylist(@Query("type") String type,//类型
                                               @Query("uid") String uid);//用户ID

    @GET("soil/cancelOrder")
    Flowable<SimpleInfo> cancleOrder(@Query("uid") String uid,
                                      @Query("order_id") String order_id);
}
