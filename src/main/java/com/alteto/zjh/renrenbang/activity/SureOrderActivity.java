/*
 * Confirms a cart checkout: it receives the chosen cart items and the total from launch, loads the
 * user's saved address and posts the order. initData asks the presenter for contacts, and
 * showContacts keeps the first one returned in contactsInfos. Placing the order turns each cart
 * item into a SureOrderInfo and serialises the list to JSON with Gson. It then sends the JSON with
 * that address, or stops with a toast when no address has been loaded.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.google.gson.Gson;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.model.GetOrderInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;
import com.alteto.zjh.renrenbang.model.SureOrderInfo;
import com.alteto.zjh.renrenbang.present.SureOrderPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SureOrderActivity extends XActivity<SureOrderPresent> {

    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    /**
     * Cart items from the "list" extra; the first item's id is also sent with the order.
     */
    ArrayList<ShopCarInfo.InfoBean> list;
    /**
     * Total from the "total" extra, passed on untouched.
     */
    String total;
    String uid;
    /**
     * First contact from the last code-0 contacts reply; it is null until such a reply arrives.
     */
    ContactsInfo.InfoBean contactsInfos;

    @Override
    public void initData(Bundle savedInstanceState) {
        list = getIntent().getParcelableArrayListExtra("list");
        total = getIntent().getStringExtra("total");
        SharedPreferences userinfo = getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = userinfo.getString("userid", "");
        getP().getContacts(uid, "1");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sure_order;
    }

    @Override
    public SureOrderPresent newP() {
        return new SureOrderPresent();
    }


    @OnClick({R.id.ll_addAddress, R.id.rl_placeorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_addAddress:
                SelectAddressActivity.launch(context);
                break;
            case R.id.rl_placeorder:
                getOrderId();

                break;
        }
    }

    public static void launch(Activity activity, ArrayList<ShopCarInfo.InfoBean> list, String total) {
        Router
                .newIntent(activity)
                .to(SureOrderActivity.class)
                .putParcelableArrayList("list", list)
                .putString("total", total)
                .launch();
    }

    public void showData(ShopCarInfo shopCarInfo) {
        shopCarInfo.getCode();

    }

    public void showContacts(ContactsInfo contactsInfo) {
        if (contactsInfo.getCode() == 0) {
            // Only the first entry of info is used; a non-zero code shows the server's message and
            // keeps any earlier address.
            contactsInfos = contactsInfo.getInfo().get(0);
            tvContacts.setText("收件人:" + contactsInfo.getInfo().get(0).getUser_name());
            tvPhonenumber.setText(contactsInfo.getInfo().get(0).getMoblie());
            tvAddress.setText("收货地址:" + contactsInfo.getInfo().get(0).getAddress_detail());
        } else {
            ToastUtils.showShort(context, contactsInfo.getMsg());
        }

    }



    public void showContactsError(NetError error) {

    }

    public void showOrderid(GetOrderInfo getOrderInfo) {
        getOrderInfo.getCode();

    }


    public void getOrderId() {
        List<SureOrderInfo> mlist = new ArrayList<>();
        SureOrderInfo sureOrderInfo;
        // Each cart item keeps its id, desc, present, title and count, with the id and the count
        // turned into strings.
        for (ShopCarInfo.InfoBean infoBean : list) {
            sureOrderInfo = new SureOrderInfo();
            sureOrderInfo.setId(infoBean.getId() + "");
            sureOrderInfo.setDesc(infoBean.getDesc());
            sureOrderInfo.setNum(infoBean.getG_num() + "");
            sureOrderInfo.setPresent(infoBean.getPresent());
            sureOrderInfo.setTitle(infoBean.getTitle());
            mlist.add(sureOrderInfo);
        }
        Gson gson = new Gson();
        String json = gson.toJson(mlist);
        // No address has arrived yet (still loading, failed or none saved).
        if (contactsInfos == null) {
            ToastUtils.showShort(context, "请选择收货地址");
            return;
        }
        // Sends the user id, the item JSON, the contact's name, phone, address and id, the total,
        // the first item's id and "1".
        getP().postMsg(uid, json, contactsInfos.getUser_name(), contactsInfos.getMoblie()
                , contactsInfos.getAddress_detail(), contactsInfos.getId() + "", total
                , list.get(0).getId() + "", "1");

    }

    public void showError(NetError error) {

    }
}
