// Stand-in for the XDroidMVP library (not served): a subscriber that reports any failure as a
// NetError through onFail. Subclasses implement onNext and onFail.
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    protected abstract void onFail(NetError error);

    @Override
    public void onError(Throwable e) {
        onFail(XApi.toNetError(e));
    }

    @Override
    public void onComplete() {
    }
}
