package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.HelpOrderFragment;
import com.alteto.zjh.renrenbang.model.CancelHelpOrderInfo;
import com.alteto.zjh.renrenbang.model.HelpOrderInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for HelpOrderFragment. Both list calls feed the same showData and showError.
 */
public class HelpOrderPresent extends XPresent<HelpOrderFragment>{
    /**
     * 接单
     * @param uid
     * @param status 0 查看已接订单列表 1查看接单列表(根据我的供应ID 匹配人的供求)
     * @param page  页码
     * @param limit  条数
     */
    public void getOrderlist(String uid, String status, String page, String limit){
        // status is "0" for taken orders and "1" for orders matched to my supply. page is the
        // page number, sent as text.
        Api.getSupplylist().getHelpOrderList(uid,status,page,limit)
                .compose(XApi.<HelpOrderInfo>getApiTransformer())
                .compose(XApi.<HelpOrderInfo>getScheduler())
                .compose(getV().<HelpOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<HelpOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(HelpOrderInfo data) {
                        getV().showData(data);
                    }
                });
    }

    /**
     * 获取个人订单列表
     * @param uid
     * @param page  页码
     * @param limit  条数
     */
    public void getOrderlists(String uid,String page, String limit){
        // Same as getOrderlist but without status. Both hand HelpOrderInfo to showData, so the
        // view cannot tell from the callback alone which list arrived.
        Api.getSupplylist().getHelpOrderLists(uid,page,limit)
                .compose(XApi.<HelpOrderInfo>getApiTransformer())
                .compose(XApi.<HelpOrderInfo>getScheduler())
                .compose(getV().<HelpOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<HelpOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(HelpOrderInfo data) {
                        getV().showData(data);
                    }
                });
    }

    /**
     * 取消服务  根据orderNum 改订单状态
     * @param uid
     * @param orderNum
     */
    public void cancelTakeOrder(String uid,String orderNum){
        // Cancelling goes through Api.getOrdernum(), not getSupplylist(). Its result has its own
        // callback, showCancelHelpOrderData.
        Api.getOrdernum().cancelTakeOrder(uid,orderNum)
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
