package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.AddAddressActivity;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.SubmissionAddressInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for AddAddressActivity: adds, deletes and updates addresses. All three send failures
 * to showError.
 */
public class AddAddressPresent extends XPresent<AddAddressActivity>{
    /**
     * 提交地址
     * @param uid String 用户ID
     * @param mobile String 收货人电话
     * @param userName String 收货人姓名
     * @param status String 0代表 无，1代表设为默认地址
     * @param addressDetail String 收货人地址
     */
    public void submissionAddress(String uid, String mobile, String userName, String lng, String lat,String status,String addressDetail) {
        // lng and lat are not in the javadoc. Like every other field they go out as strings,
        // unparsed. status is "1" to make this the default address and "0" to leave it.
        Api.getAddressList().submissionAddress(uid, mobile, userName, lng, lat,status,addressDetail)
                .compose(XApi.<SubmissionAddressInfo>getApiTransformer())
                .compose(XApi.<SubmissionAddressInfo>getScheduler())
                .compose(getV().<SubmissionAddressInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SubmissionAddressInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(SubmissionAddressInfo info) {
                        getV().showData(info);
                    }
                });
    }

    /**
     * 删除地址接口
     * @param addressid  地址ID
     */
    public void deleteAddress(String addressid) {
        // Success goes to showDeleteData, not showData.
        Api.getAddressList().deleteAddress(addressid)
                .compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(SimpleInfo info) {
                        getV().showDeleteData(info);
                    }
                });
    }

    /**
     * 修改地址
     * @param id  地址ID
     * @param mobile   手机号
     * @param userName  收货人姓名
     * @param lng
     * @param lat
     * @param status  是否默认地址（1是0否）
     * @param addressDetail  地址
     */
    public void changeAddress(String id,String mobile,String userName,String lng,
                              String lat,String status,String addressDetail) {
        // Success is reported through showDeleteData, the same callback as deleteAddress, so that
        // handler has to cope with both results. status is sent as text, "1" for default and
        // "0" otherwise.
        Api.getAddressList().updateaddress(id, mobile, userName, lng, lat, status,addressDetail)
                .compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(SimpleInfo info) {
                        getV().showDeleteData(info);
                    }
                });
    }
}
