/*
 * Sends a login request with a mobile number and password and reports the reply to LoginFragment:
 * success to showData, failure to showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.LoginFragment;
import com.alteto.zjh.renrenbang.model.LoginResults;
import com.alteto.zjh.renrenbang.net.Api;

public class LoginPresent extends XPresent<LoginFragment> {
    public void doLogin(String mobile,String password)
    {
        // The third argument is always the fixed string "own", so callers cannot choose it. The
        // XApi transformers run before bindToLifecycle, which ties the subscription to the
        // fragment's lifecycle.
        Api.doLogin()
                .doLogin(mobile,password,"own")
                .compose(XApi.<LoginResults>getApiTransformer())
                .compose(XApi.<LoginResults>getScheduler())
                .compose(getV().<LoginResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(LoginResults loginResults) {
                        getV().showData(loginResults);
                    }
                });
    }
}
