package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.SureOrderActivity;
import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.model.GetOrderInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for order confirmation. It loads the cart and the default contact, then submits the
 * order.
 */
public class SureOrderPresent extends XPresent<SureOrderActivity> {
    private int GET_CONTACTS = 1;
    private int GET_SHOPCARLIST = 2;
    public void getShopCarlist(String token)
    {
        // Same cart request as ShopCarPresent.getShopCarlist, delivered here to
        // SureOrderActivity.showData.
        Api.getShopCarList().getShopCarList(token).compose(XApi.<ShopCarInfo>getApiTransformer())
                .compose(XApi.<ShopCarInfo>getScheduler())
                .compose(getV().<ShopCarInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<ShopCarInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(ShopCarInfo shopCarInfo) {
                        getV().showData(shopCarInfo);
                    }
                });
    }

    /**
     * optype is forwarded unchanged to getDefaultContacts. Failures go to showContactsError.
     */
    public void getContacts(String token,String optype)
    {
        Api.getDefaultAddress().getDefaultContacts(token,optype).compose(XApi.<ContactsInfo>getApiTransformer())
                .compose(XApi.<ContactsInfo>getScheduler())
                .compose(getV().<ContactsInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<ContactsInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showContactsError(error);
                    }

                    @Override
                    public void onNext(ContactsInfo contactsInfo) {
                        getV().showContacts(contactsInfo);
                    }
                });
    }


    //提交订单
    public void postMsg(String totalamount,String token,String optype,String guide_id,String consignation_id,
                        String purchaser_id,String purchased_skuid,String typeofpurchase,String isusecoin)
    {
        // The nine strings, including isusecoin, are forwarded positionally with totalamount
        // before token, so both lists must stay in step. The new order id comes back through
        // showOrderid.
        Api.getDefaultAddress().getOrderId(totalamount,token,optype,guide_id,consignation_id,purchaser_id,purchased_skuid,typeofpurchase,isusecoin)
                .compose(XApi.<GetOrderInfo>getApiTransformer())
                .compose(XApi.<GetOrderInfo>getScheduler())
                .compose(getV().<GetOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<GetOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showContactsError(error);
                    }

                    @Override
                    public void onNext(GetOrderInfo getOrderInfo) {
                        getV().showOrderid(getOrderInfo);
                    }
                });
    }
}
