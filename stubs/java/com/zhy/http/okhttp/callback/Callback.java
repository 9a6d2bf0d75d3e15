// Stand-in for zhy OkHttpUtils (not served): what a caller does with a reply. parseNetworkResponse
// runs on the worker thread and turns the okhttp 2 Response into T; onResponse (with that T) or
// onError is then called on the main thread.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
