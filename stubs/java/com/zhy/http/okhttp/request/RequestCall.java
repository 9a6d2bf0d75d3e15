// Stand-in for zhy OkHttpUtils (not served): one built request. execute sends it asynchronously;
// the response is parsed on okhttp's worker thread (Callback.parseNetworkResponse), and onResponse or
// onError is then called on the main thread. A reply outside 2xx is an error.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

/**
 * Unlike the library's RequestCall, execute makes no onBefore, onAfter or progress calls and
 * offers no cancel or per-call timeouts; only parseNetworkResponse and then onResponse or onError
 * run.
 */
public class RequestCall {

    private final OkHttpClient client;
    private final Request request;

    public RequestCall(OkHttpClient client, Request request) {
        this.client = client;
        this.request = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        client.newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(main, callback, failed, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        response.body().close();
                        throw new IOException("HTTP " + response.code() + " from " + request.urlString());
                    }
                    final T result = callback.parseNetworkResponse(response);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(result);
                        }
                    });
                } catch (Exception e) {
                    deliverError(main, callback, request, e);
                }
            }
        });
    }

    private static void deliverError(Handler main, final Callback<?> callback, final Request failed, final Exception e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(failed, e);
            }
        });
    }
}
