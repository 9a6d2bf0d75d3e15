/*
 * Backs the order confirmation screen: it loads the cart, loads the contact to ship to, and
 * submits the order. Each request is built from an Api service, passed through XApi's transformer
 * and scheduler, and bound to SureOrderActivity's lifecycle. The three calls are independent here,
 * and nothing in this class waits for the cart or contacts before postMsg. The activity therefore
 * decides the order of calls and supplies values such as gId, addressId and total itself.
 */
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

public class SureOrderPresent extends XPresent<SureOrderActivity> {
    private int GET_CONTACTS = 1;
    private int GET_SHOPCARLIST = 2;
    public void getShopCarlist(String uid)
    {
        // Same endpoint and model as ShopCarPresent.getShopCarlist, but this ShopCarInfo is
        // delivered to SureOrderActivity.showData, so the confirmation screen gets the cart
        // fetched fresh for uid.
        Api.getShopCarList().getShopCarList(uid).compose(XApi.<ShopCarInfo>getApiTransformer())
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
     * status is forwarded unchanged to getDefaultContacts. Failures go to showContactsError.
     */
    public void getContacts(String uid,String status)
    {
        Api.getDefaultAddress().getDefaultContacts(uid,status).compose(XApi.<ContactsInfo>getApiTransformer())
                .compose(XApi.<ContactsInfo>getScheduler())
                .compose(getV().<ContactsInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<ContactsInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showContactsError(error);
                    }

                    @Override
                    public void onNext(ContactsInfo contactsInfo) {
                        // showContacts receives a ContactsInfo, the same model type
                        // SelectAddressPresent passes to showAddressList.
                        getV().showContacts(contactsInfo);
                    }
                });
    }


    //提交订单
    public void postMsg(String uid,String gId,String userName,String userMobile,String userAddress,
                        String addressId,String total,String ssId,String status)
    {
        // The nine strings, including status, are forwarded positionally with uid
        // first, so both lists must stay in step. The new order id comes back through
        // showOrderid.
        Api.getDefaultAddress().getOrderId(uid,gId,userName,userMobile,userAddress,addressId,total,ssId,status)
                .compose(XApi.<GetOrderInfo>getApiTransformer())
                .compose(XApi.<GetOrderInfo>getScheduler())
                .compose(getV().<GetOrderInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<GetOrderInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Order submission shares showContactsError with getContacts, so a failed
                        // submit and a failed contact lookup arrive at the same view callback.
                        getV().showContactsError(error);
                    }

                    @Override
                    public void onNext(GetOrderInfo getOrderInfo) {
                        // showOrderid receives the whole GetOrderInfo, and reading the order id
                        // out of it is left to the activity.
                        getV().showOrderid(getOrderInfo);
                    }
                });
    }
}
