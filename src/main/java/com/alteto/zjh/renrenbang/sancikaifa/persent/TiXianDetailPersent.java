/*
 * Presenter for getTiXian. reqeust(session, state) sends value[0] as the Cookie header and
 * value[1] as the state query parameter, both cast to String. BasePersent handles threading and
 * delivery.
 */
package com.alteto.zjh.renrenbang.sancikaifa.persent;

import com.alteto.zjh.renrenbang.sancikaifa.base.BasePersent;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.net.IRequest;
import com.alteto.zjh.renrenbang.sancikaifa.net.NetWorkMargent;

import io.reactivex.Observable;

public class TiXianDetailPersent extends BasePersent {
    public TiXianDetailPersent(DataCall dataCall) {
        super(dataCall);
    }

    @Override
    protected Observable observable(Object... value) {
        return NetWorkMargent.getInsert().create(IRequest.class).getTiXian((String) value[0], (String) value[1]);
    }
}
