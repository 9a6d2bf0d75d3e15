// Stand-in for the QQ sign-in SDK (not served). QQ sign-in is a service that cannot be reached
// here, so there is never a session and login reports an error to its listener.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    private static final String NOT_AVAILABLE = "QQ sign-in is not available here";

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(new UiError(-1, NOT_AVAILABLE, NOT_AVAILABLE));
            }
        });
    }

    public void logout(Context context) {
    }
}
