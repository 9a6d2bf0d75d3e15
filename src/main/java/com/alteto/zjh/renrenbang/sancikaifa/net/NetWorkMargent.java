/*
 * Lazily creates one shared Retrofit client for the base URL and hands out service proxies from
 * it. getInsert builds the instance on first use. create then turns any annotated interface into
 * calls that parse JSON with Gson and return RxJava2 types.
 */
package com.alteto.zjh.renrenbang.sancikaifa.net;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit instance behind IRequest: Gson for the Result envelopes and RxJava2
 * Observables for the presenters.
 */
public class NetWorkMargent {

    /**
     * Retrofit requires the trailing slash, and each relative endpoint path is appended after
     * index/.
     */
    private static final String BASE_URL = "http://203.0.113.10/index.php/index/";

    private static NetWorkMargent instance;

    private final Retrofit retrofit;

    private NetWorkMargent() {
        retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(new OkHttpClient.Builder().build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized, so two threads that call first at the same moment still get the same instance.
     */
    public static synchronized NetWorkMargent getInsert() {
        if (instance == null) {
            instance = new NetWorkMargent();
        }
        return instance;
    }

    /**
     * Each call returns a new proxy, but all proxies share the one OkHttp client and converters.
     */
    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
