/*
 * Reads the whole HTTP response body as a string and uses Gson to map that JSON onto a
 * LocalspecialtyInfo. Subclasses supply the remaining Callback methods that receive the parsed
 * result.
 */
package com.alteto.zjh.renrenbang.callback;

import com.google.gson.Gson;
import com.squareup.okhttp.Response;
import com.alteto.zjh.renrenbang.model.LocalspecialtyInfo;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

public abstract class LocalspecialtyCallback extends Callback<LocalspecialtyInfo>{
    @Override
    public LocalspecialtyInfo parseNetworkResponse(Response response) throws IOException {
        // An OkHttp response body can be read only once, so this callback must be the only code
        // that consumes it.
        String json = response.body().string();
        LocalspecialtyInfo localspecialtyInfo = new Gson().fromJson(json , LocalspecialtyInfo.class);
        return localspecialtyInfo;
    }
}
