/*
 * Declares the Retrofit calls used when placing a goods order: a GET reads the user's addresses
 * filtered by status, and a form post submits the order with the chosen address and returns a
 * GetOrderInfo.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.model.GetOrderInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DefaultAddressService {
    /**
     * Same path and response type as AddAddressService.getAddressList, plus a status query; a null
     * status is dropped, which makes the request identical to that plain list.
     */
    @GET("user/useraddress")
    Flowable<ContactsInfo> getDefaultContacts(@Query("uid") String uid, @Query("status") String status);
    @FormUrlEncoded
    @POST("soil/addorder/{uid}/{g_id}/{user_name}/{user_mobile}/{user_address}/{address_id}/{total}/{ss_id}/{status}")
    Flowable<GetOrderInfo> getOrderId(@Field("uid") String uid, @Field("g_id") String g_id,
                                      @Field("user_name") String user_name, @Field("user_mobile") String user_mobile,
                                      @Field("user_address") String user_address, @Field("address_id") String address_id,
                                      @Field("total")String total,@Field("ss_id")String ss_id,@Field("status")String status);

}
