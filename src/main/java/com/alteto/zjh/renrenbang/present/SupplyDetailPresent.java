package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.SupplyDetailActivity;
import com.alteto.zjh.renrenbang.model.NeedorderInfo;
import com.alteto.zjh.renrenbang.model.PayInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.WechatpayInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Drives the order screen of SupplyDetailActivity: three ways to pay an order, a lookup of how
 * many people are taking a need, and order cancellation. All five requests are built on the
 * service from Api.payBill, wrapped with XApi's response transformer and scheduler, and bound to
 * the activity's lifecycle. Each success goes to its own view callback. Every failure goes to the
 * shared showOrdermsgError, so that callback must cope with an error from any of the five calls,
 * even when several are in flight at once.
 */
public class SupplyDetailPresent extends XPresent<SupplyDetailActivity> {
    //钱包支付
    public void doWalletpayment(String uid,String money,String num,String type)
    {
        // Only the wallet variant sends uid. doZhifubaopayment and doWeixinpayment send just
        // the amount, order number and type.
        Api.payBill().doWalletPay(uid,money,num,type).compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A wallet payment failure lands in the same showOrdermsgError as a failed
                        // Alipay, WeChat, count or cancel request.
                        getV().showOrdermsgError(error);
                    }

                    @Override
                    public void onNext(SimpleInfo simpleInfo) {
                        // The wallet reply is only a SimpleInfo status, unlike the Alipay and
                        // WeChat calls, which return PayInfo and WechatpayInfo for the view to
                        // handle in their own callbacks.
                        getV().showOrdermsg(simpleInfo);
            }
        });
    }

    //支付宝支付
    public void doZhifubaopayment(String money,String num,String type)
    {
        // Requests Alipay payment data through getPaybill. money, num and type are forwarded as
        // given, in that order, and the PayInfo reply is handed to showZhifubaomsg.
        Api.payBill().getPaybill(money,num,type).compose(XApi.<PayInfo>getApiTransformer())
                .compose(XApi.<PayInfo>getScheduler())
                .compose(getV().<PayInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<PayInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showOrdermsgError(error);
                    }

                    @Override
                    public void onNext(PayInfo payInfo) {
                        getV().showZhifubaomsg(payInfo);
                    }
                });
    }

    //微信支付
    public void doWeixinpayment(String total,String num,String type)
    {
        // The amount parameter here is named total rather than money, but it fills the same first
        // position as in the other two payment requests. The WechatpayInfo reply goes to
        // showWeixinmsg.
        Api.payBill().doWechatpay(total,num,type).compose(XApi.<WechatpayInfo>getApiTransformer())
                .compose(XApi.<WechatpayInfo>getScheduler())
                .compose(getV().<WechatpayInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<WechatpayInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showOrdermsgError(error);
                    }

                    @Override
                    public void onNext(WechatpayInfo wechatpayInfo) {
                        getV().showWeixinmsg(wechatpayInfo);
                    }
                });
    }


    //获取努力接单的人数
    public void doSupplyacceptorder(String uid,String tNeedId)
    {
        // Fetches the count for tNeedId. The reply is delivered through getNum, which is a view
        // callback that receives the response, not a getter.
        Api.payBill().getOrdernum(uid,tNeedId).compose(XApi.<NeedorderInfo>getApiTransformer())
                .compose(XApi.<NeedorderInfo>getScheduler())
                .compose(getV().<NeedorderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<NeedorderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed count lookup is reported exactly like a failed payment, so the
                        // view cannot tell the two apart from this callback alone.
                        getV().showOrdermsgError(error);
                    }

                    @Override
                    public void onNext(NeedorderInfo needorderInfo) {
                        getV().getNum(needorderInfo);
                    }
                });
    }

    //取消订单
    public void cancleOrder(String id,String uid)
    {
        // Cancels by id. The outcome arrives as a SimpleInfo in getCancleorderstatus,
        // and a failure shares showOrdermsgError with the payment calls.
        Api.payBill().cancleOrder(id,uid).compose(XApi.<SimpleInfo>getApiTransformer())
                .compose(XApi.<SimpleInfo>getScheduler())
                .compose(getV().<SimpleInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<SimpleInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The cancel request takes id before uid, the reverse of the uid-first
                        // order used by doWalletpayment and doSupplyacceptorder.
                        getV().showOrdermsgError(error);
                    }

                    @Override
                    public void onNext(SimpleInfo orderstatus) {
                        getV().getCancleorderstatus(orderstatus);
                    }
                });
    }
}
