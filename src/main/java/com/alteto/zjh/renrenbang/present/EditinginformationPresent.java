/*
 * Reads an account, sends edited profile fields and uploads a multipart map for
 * EditinginformationActivity. getAccountmsg looks the account up by mobile number,
 * changeAccountmsg sends the profile fields, and postPhoto sends the map. Each call builds its
 * request through Api.getOrdermsg() and runs it through the API transformer, the scheduler and the
 * activity's lifecycle binding. Each call then routes success to its own view callback. All three
 * send failures to the one showError, so the activity has to track which call it made to tell them
 * apart.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.EditinginformationActivity;
import com.alteto.zjh.renrenbang.model.AccountDetailInfo;
import com.alteto.zjh.renrenbang.model.PhotoInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.net.Api;

import java.util.Date;
import java.util.Map;

import okhttp3.RequestBody;

public class EditinginformationPresent extends XPresent<EditinginformationActivity>{
    public void changeAccountmsg(String uid, String nickName, String signature,
                                 String sex, String single, String blood,
                                 Date birth, String height, String hometown, String job, String unused, String avatar) {
        // birth is handed over as a Date, unlike the String fields around it. unused is not sent.
        // The result goes to showChangeAccountinfo.
        Api.getOrdermsg().changeAccountmsg(uid, nickName, signature, sex, single, blood,
                birth, height, hometown, job, avatar)
                .compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(SimpleInfo data) {
                        getV().showChangeAccountinfo(data);
                    }
                });
    }

    /**
     * The mobile number is the only key sent for this lookup, and an AccountDetailInfo reply
     * reaches showAccountinfo.
     */
    public void getAccountmsg(String mobile) {
        Api.getOrdermsg().getAccountmsg(mobile)
                .compose(XApi.<AccountDetailInfo>getApiTransformer())
                .compose(XApi.<AccountDetailInfo>getScheduler())
                .compose(getV().<AccountDetailInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<AccountDetailInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(AccountDetailInfo data) {
                        getV().showAccountinfo(data);
                    }
                });
    }

    /**
     * The map is handed to the API as given. Its keys and RequestBody parts are built by the
     * caller, and nothing here checks that the map is non-empty. A PhotoInfo reply goes to
     * showUpdownphoto.
     */
    public void postPhoto(Map<String, RequestBody> photo) {
        Api.getOrdermsg().postPhoto(photo)
                .compose(XApi.<PhotoInfo>getApiTransformer())
                .compose(XApi.<PhotoInfo>getScheduler())
                .compose(getV().<PhotoInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<PhotoInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(PhotoInfo data) {
                        getV().showUpdownphoto(data);
                    }
                });
    }
}
