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
     * @param supplyid
     * @param p
     */
    public void getHelpsupplylist(String supplyid, String p){
        // p is the page number, sent as text. Results go to showData.
        Api.getSupplylist().getMySpecialtylist(supplyid,p)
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
     * @param ordernum 订单编号
     * @param supplyid 供应编号
     */
    public void agreetakeorder(String ordernum, String supplyid){
        // Agree, refuse and finish all send ordernum and supplyid and all report to
        // showCancelHelpOrderData. The view cannot tell from the callback which action succeeded,
        // so it has to remember the last action itself if it needs to.
        Api.getOrdernum().agreeTakeOrder(ordernum,supplyid)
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
     * @param ordernum 订单编号
     * @param supplyid 供应编号
     */
    public void cancelpeopleorder(String ordernum, String supplyid){
        // Refusing uses its own endpoint, cancelPeopleOrder, which is separate from the
        // cancelTakeOrder used in HelpOrderPresent.
        Api.getOrdernum().cancelPeopleOrder(ordernum,supplyid)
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
     * @param ordernum  订单号
     * @param supplyid  供求编号
     *
     */
    public void finishOrder(String ordernum, String supplyid){
        // Errors from all four requests in this class share showError.
        Api.getOrdernum().finishorder(ordernum,supplyid)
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
