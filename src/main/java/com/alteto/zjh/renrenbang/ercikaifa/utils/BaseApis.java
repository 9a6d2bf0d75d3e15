/*
 * Retrofit service whose methods each take the target address through @Url and return the raw
 * response body as an RxJava Observable, leaving parsing to the caller; OkHttpNutils subscribes to
 * them.
 */
package com.alteto.zjh.renrenbang.ercikaifa.utils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface BaseApis {
    @GET
    Observable<ResponseBody> get(@Url String url);

    @GET
    Observable<ResponseBody> gets(@Url String url,@QueryMap Map<String,String> map);

    /**
     * Only this method sends map as form fields in the body; the others put it in the query
     * string.
     */
    @FormUrlEncoded
    @POST
    Observable<ResponseBody> post(@Url String url, @FieldMap Map<String,String> map);

    /**
     * The map still goes into the query string; the single part carries the uploaded file.
     */
    @Multipart
    @POST
    Observable<ResponseBody> postImageContent(@Url String url, @QueryMap Map<String,String> map, @Part MultipartBody.Part requestBody);

    @PUT
    Observable<ResponseBody> put(@Url String url,@QueryMap Map<String,String> map);

    @DELETE
    Observable<ResponseBody> delete(@Url String url,@QueryMap Map<String,String> map);
}
