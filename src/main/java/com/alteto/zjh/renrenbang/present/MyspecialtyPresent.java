/*
 * Loads the user's specialty list, filtered by a type and a user id, and hands the reply to
 * MySpecialtyActivity: success to showData, failure to showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.MySpecialtyActivity;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class MyspecialtyPresent extends XPresent<MySpecialtyActivity>  {
    //获取我的特产
    public void getSpecialtylist(String type,String uid)
    {
        // This goes through the supply-list service. type and uid are strings passed as given.
        Api.getSupplylist()
                .getMySpecialtylist(type,uid)
                .compose(XApi.<SpecialtyInfo>getApiTransformer())
                .compose(XApi.<SpecialtyInfo>getScheduler())
                .compose(getV().<SpecialtyInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SpecialtyInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure showData is never called for this request, so showError is
                        // the only callback the activity gets.
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SpecialtyInfo specialtyInfo) {
                        getV().showData(specialtyInfo);
                    }
                });
    }

}
