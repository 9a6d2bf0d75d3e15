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
     * @param accountid
     * @param supplyid
     * @param devicestatus 0 查看已接订单列表 1查看接单列表(根据我的供应ID 匹配人的供求)
     * @param p  页码
     */
    public void getOrderlist(String accountid, String supplyid, String devicestatus, String p){
        // devicestatus is "0" for taken orders and "1" for orders matched by supplyid. p is the
        // page number, sent as text.
        Api.getSupplylist().getHelpOrderList(accountid,supplyid,devicestatus,p)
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
     * @param accountid
     * @param devicestatus 0 查看已接订单列表 1查看接单列表(根据我的供应ID 匹配人的供求)
     * @param p  页码
     */
    public void getOrderlists(String accountid,String devicestatus, String p){
        // Same as getOrderlist but without supplyid. Both hand HelpOrderInfo to showData, so the
        // view cannot tell from the callback alone which list arrived.
        Api.getSupplylist().getHelpOrderLists(accountid,devicestatus,p)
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
     * 取消服务  根据supplyid 改订单状态
     * @param ordernum
     * @param supplyid
     */
    public void cancelTakeOrder(String ordernum,String supplyid){
        // Cancelling goes through Api.getOrdernum(), not getSupplylist(). Its result has its own
        // callback, showCancelHelpOrderData.
        Api.getOrdernum().cancelTakeOrder(ordernum,supplyid)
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
