package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.HelpsupplyActivity;
import com.alteto.zjh.renrenbang.model.CancelHelpOrderInfo;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for HelpsupplyActivity: lists supply orders and agrees to, refuses or finishes one.
 */
public class HelpsupplyPresent extends XPresent<HelpsupplyActivity>{
    /**
     * 获取帮供应订单列表
     * @param type
     * @param uid
     */
    public void getHelpsupplylist(String type, String uid){
        // type and uid are sent as text. Results go to showData.
        Api.getSupplylist().getMySpecialtylist(type,uid)
                .compose(XApi.<SpecialtyInfo>getApiTransformer())
                .compose(XApi.<SpecialtyInfo>getScheduler())
                .compose(getV().<SpecialtyInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SpecialtyInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(SpecialtyInfo data) {
                        getV().showData(data);
                    }
                });
    }

    /**
     * 同意接单
     * @param uid 用户ID
     * @param orderNum 订单编号
     */
    public void agreetakeorder(String uid, String orderNum){
        // Agree, refuse and finish all send a uid and an order or need id and all report to
        // showCancelHelpOrderData. The view cannot tell from the callback which action succeeded,
        // so it has to remember the last action itself if it needs to.
        Api.getOrdernum().agreeTakeOrder(uid,orderNum)
                .compose(XApi.<CancelHelpOrderInfo>getApiTransformer())
                .compose(XApi.<CancelHelpOrderInfo>getScheduler())
                .compose(getV().<CancelHelpOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<CancelHelpOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(CancelHelpOrderInfo data) {
                        getV().showCancelHelpOrderData(data);
                    }
                });
    }

    /**
     * 拒绝接单
     * @param uid 用户ID
     * @param needId 供应编号
     */
    public void cancelpeopleorder(String uid, String needId){
        // Refusing uses its own endpoint, cancelPeopleOrder, which is separate from the
        // cancelTakeOrder used in HelpOrderPresent.
        Api.getOrdernum().cancelPeopleOrder(uid,needId)
                .compose(XApi.<CancelHelpOrderInfo>getApiTransformer())
                .compose(XApi.<CancelHelpOrderInfo>getScheduler())
                .compose(getV().<CancelHelpOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<CancelHelpOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(CancelHelpOrderInfo data) {
                        getV().showCancelHelpOrderData(data);
                    }
                });
    }

    /**
     * 服务完结订单
     * @param uid  用户ID
     * @param phId  供求编号
     *
     */
    public void finishOrder(String uid, String phId){
        // Errors from all four requests in this class share showError.
        Api.getOrdernum().finishorder(uid,phId)
                .compose(XApi.<CancelHelpOrderInfo>getApiTransformer())
                .compose(XApi.<CancelHelpOrderInfo>getScheduler())
                .compose(getV().<CancelHelpOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<CancelHelpOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(CancelHelpOrderInfo data) {
                        getV().showCancelHelpOrderData(data);
                    }
                });
    }
}
