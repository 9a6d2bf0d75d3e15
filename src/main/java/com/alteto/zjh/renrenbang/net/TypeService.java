/*
 * Fetches type data with one GET that takes no arguments.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.TypeInfo;

import io.reactivex.Flowable;

import retrofit2.http.GET;

public interface TypeService {
    @GET("soil/goodssave")
    Flowable<TypeInfo> getType();

}
