/*
 * Declares the Retrofit calls for a user's saved contact addresses: a GET lists them by uid, and
 * three form posts add, update or delete one. Adding keys the record by the owning uid, while
 * updating and deleting key it by the address id.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.SubmissionAddressInfo;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AddAddressService {
    /**
     * Sends uid as a query parameter, so the request becomes user/useraddress?uid=...;
     * DefaultAddressService reads the same path with an extra status query.
     */
    @GET("user/useraddress")
    Flowable<ContactsInfo>getAddressList(@Query("uid")String uid);
    @FormUrlEncoded
    @POST("user/addaddress")
    Flowable<SubmissionAddressInfo>submissionAddress(@Field("uid") String uid, @Field("moblie") String moblie,
                                                     @Field("user_name") String user_name, @Field("long") String longs,
                                                     @Field("lat") String lat, @Field("status") String status,
                                                     @Field("address_detail") String address_detail);
    /**
     * Carries the same fields as submissionAddress, including the moblie spelling, except that id
     * replaces uid.
     */
    @FormUrlEncoded
    @POST("user/updateaddress")
    Flowable<SimpleInfo>updateaddress(@Field("id") String id,
                                      @Field("moblie") String moblie,@Field("user_name") String user_name,
                                      @Field("long") String longs,@Field("lat") String lat,
                                      @Field("status") String status,@Field("address_detail") String address_detail);
    @FormUrlEncoded
    @POST("user/deladdress")
    Flowable<SimpleInfo>deleteAddress(@Field("id") String id);
}
