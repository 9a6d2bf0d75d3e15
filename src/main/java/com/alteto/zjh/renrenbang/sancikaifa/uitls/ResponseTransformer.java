package com.alteto.zjh.renrenbang.sancikaifa.uitls;

import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.google.gson.JsonParseException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

/**
 * Checks the replies of IRequest before they reach a DataCall.
 */
public class ResponseTransformer {

    /**
     * Passes each Result on unchanged, since the callers branch on its code themselves ("201" and
     * "202" both reach DataCall.success). A reply without a code is not a Result envelope and
     * becomes a JsonParseException, which BasePersent turns into a parse-error ApiException.
     */
    public static <T> ObservableTransformer<Result<T>, Result<T>> handleResult() {
        return new ObservableTransformer<Result<T>, Result<T>>() {
            @Override
            public ObservableSource<Result<T>> apply(Observable<Result<T>> upstream) {
                return upstream.map(new Function<Result<T>, Result<T>>() {
                    @Override
                    public Result<T> apply(Result<T> result) throws Exception {
                        if (result.getCode() == null) {
                            throw new JsonParseException("reply has no code: " + result.getMsg());
                        }
                        return result;
                    }
                });
            }
        };
    }
}
