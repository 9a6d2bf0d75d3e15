/*
 * Retrofit service interface for the server endpoints. Each method returns an Observable of a
 * Result wrapper and sends the session string as the Cookie header.
 */
package com.alteto.zjh.renrenbang.sancikaifa.net;

import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.bean.ShouYiBean;
import com.alteto.zjh.renrenbang.sancikaifa.bean.TiXianBean;
import com.alteto.zjh.renrenbang.sancikaifa.bean.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface IRequest {
    @GET("User/getUserInfo")
    Observable<Result<UserInfoBean>> getUserInfo(@Header("Cookie") String session);

    /**
     * state is sent as a query parameter; for example, state "1" appends ?state=1 to the path.
     */
    @GET("User/withdrawInfo")
    Observable<Result<List<TiXianBean>>> getTiXian(@Header("Cookie") String session, @Query("state") String state);

    @GET("api/User/checkShou")
    Observable<Result<List<ShouYiBean>>> getShouyi(@Header("Cookie") String session);

    /**
     * The caller assembles the form body; TuTeRuZhuPersent builds it from its argument array.
     */
    @POST("UserCheck/checkAdd")
    Observable<Result> SetTuRuZhu(@Header("Cookie") String session, @Body MultipartBody multipartBody);

}
