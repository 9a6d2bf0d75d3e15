/*
 * Sends a local-specialty listing to the server for ReleaseRequirementsActivity and reports the
 * reply back to it. The single method builds the request from Api.releaseLocalSpecialty, passes it
 * through XApi's response transformer and scheduler, and binds it to the activity's lifecycle. The
 * LocalSpecialtyResults then go to showData, and a NetError goes to showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.ReleaseRequirementsActivity;
import com.alteto.zjh.renrenbang.model.LocalSpecialtyResults;
import com.alteto.zjh.renrenbang.net.Api;

public class ReleaseLocalSpecialtyPresent extends XPresent<ReleaseRequirementsActivity> {
    /**
     * All nine values are strings forwarded positionally, with uid first and content fourth. A
     * reordered argument compiles and reaches the server as the wrong field.
     */
    public void releaseLocalSpecialty(String uid,String title,String types,String content,String address,String mobile,String createTime,String lng,String lat) {
        // createTime is supplied by the caller as a string. Nothing here generates or formats it,
        // and lng and lat go last, after it.
        Api.releaseLocalSpecialty().releaseLocalSpecialty(uid,title, types, content, address, mobile, createTime, lng, lat).compose(XApi.<LocalSpecialtyResults>getApiTransformer())
                .compose(XApi.<LocalSpecialtyResults>getScheduler())
                .compose(getV().<LocalSpecialtyResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<LocalSpecialtyResults>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(LocalSpecialtyResults localSpecialtyResults) {
                        getV().showData(localSpecialtyResults);
                    }
                });
    }
}
