/*
 * Callback that receives either a typed success result or an ApiException failure.
 */
package com.alteto.zjh.renrenbang.sancikaifa.net;

import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;

public interface DataCall<T> {
    void success(T data);
    void fail(ApiException e);
}
