/*
 * Presenter that loads the getShouyi list through BasePersent's shared request flow. reqeust must
 * receive the session cookie as its first argument, which is cast to String.
 */
package com.alteto.zjh.renrenbang.sancikaifa.persent;

import com.alteto.zjh.renrenbang.sancikaifa.base.BasePersent;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.net.IRequest;
import com.alteto.zjh.renrenbang.sancikaifa.net.NetWorkMargent;

import io.reactivex.Observable;

public class ShouYilPersent extends BasePersent {
    public ShouYilPersent(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... value) {
        return NetWorkMargent.getInsert().create(IRequest.class).getShouyi((String) value[0]);
    }
}
