/*
 * Callback that pairs a raw String success result with an Exception failure.
 */
package com.alteto.zjh.renrenbang.sancikaifa.net;

public interface ICallBack {
    void success(String result);
    void failure(Exception e);
}
