/*
 * Fetches the profile data shown by MyFragment through two separate services: the user's
 * information by mobile number, and trade totals by user id. Each request runs XApi's transformer
 * and scheduler, binds to the fragment's lifecycle and calls view methods of its own.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.MyFragment;
import com.alteto.zjh.renrenbang.model.MineInfo;
import com.alteto.zjh.renrenbang.model.MytotalInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * getInformation takes the mobile number and getTotal the user id; the two run independently and
 * neither waits on the other.
 */
public class MinePresent extends XPresent<MyFragment> {
    public void getInformation(String mobile)
    {
        Api.getInformation()
                .getInformation(mobile)
                .compose(XApi.<MineInfo>getApiTransformer())
                .compose(XApi.<MineInfo>getScheduler())
                .compose(getV().<MineInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<MineInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(MineInfo mineInfo) {
                        getV().showData(mineInfo);
                    }
                });
    }
    //获取用户交易信息
    public void getTotal(String userid)
    {
        // The totals come from their own service, not the information service used by
        // getInformation.
        Api.getTotal()
                .getTotal(userid)
                .compose(XApi.<MytotalInfo>getApiTransformer())
                .compose(XApi.<MytotalInfo>getScheduler())
                .compose(getV().<MytotalInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<MytotalInfo>() {
                    // Failures of the totals request go to getError rather than showError, so the
                    // fragment can handle the two failures separately; routing this to showError
                    // would merge them.
                    @Override
                    protected void onFail(NetError error) {
                        getV().getError(error);
                    }

                    @Override
                    public void onNext(MytotalInfo total) {
                        getV().setTotal(total);
                    }
                });
    }
}
