/*
 * Runs one network request at a time for a subclass and hands the outcome to a DataCall. reqeust
 * takes the subclass's Observable, passes it through ResponseTransformer.handleResult, subscribes
 * on the io scheduler and delivers on the Android main thread. Results go to success, and errors,
 * converted by CustomException.handleException, go to fail. Both callbacks share the running flag,
 * and unBind may clear the callback mid-request.
 */
package com.alteto.zjh.renrenbang.sancikaifa.base;

import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.exception.CustomException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.uitls.ResponseTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BasePersent {

    private DataCall dataCall;

    /**
     * True from the start of a request until either callback runs; while true, further reqeust
     * calls return without doing anything.
     */
    private boolean running;

    public BasePersent(DataCall dataCall) {
        this.dataCall = dataCall;
    }

    /**
     * values are handed unchanged to observable, so their count and order must match what the
     * subclass reads.
     */
    public void reqeust(Object... values){
        if(running){
            return;
        }
        running = true;
        observable(values)
                .compose(ResponseTransformer.handleResult())
                .compose(new ObservableTransformer() {
                    @Override
                    public ObservableSource apply(Observable observable) {
                        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .subscribe(new Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {
                        // Cleared before the callback runs, so a success handler can start the
                        // next request.
                        running = false;
                        // the view may have been unbound while the request was running
                        if (dataCall != null) {
                            dataCall.success(result);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        running = false;
                        if (dataCall != null) {
                            dataCall.fail(CustomException.handleException(throwable));
                        }
                    }
                });
    }

    public void unBind(){
        dataCall = null;
    }

    public boolean isRunning(){
        return running;
    }

    protected abstract Observable observable(Object... value);
}
