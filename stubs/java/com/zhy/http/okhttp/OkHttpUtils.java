// Stand-in for zhy OkHttpUtils (not served), on okhttp 2: post() starts a form POST request built
// with url/addHeader/addParams/build and sent with execute(Callback) through one shared
// com.squareup.okhttp.OkHttpClient.
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.builder.PostFormBuilder;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static PostFormBuilder post() {
        return new PostFormBuilder(CLIENT);
    }
}
