// Stand-in for the Hyphenate chat SDK (cannot run on a desktop JVM): the result callback.
package com.hyphenate;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
