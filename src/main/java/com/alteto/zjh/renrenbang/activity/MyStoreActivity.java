/*
 * Displays one store's details. launch puts the caller's uid under PARAM_UID, and initData reads
 * it back and asks MyStorePresent for the store. showData fills eight TextViews and loads two
 * images from the first returned record. Both launch and initData use the PARAM_UID constant, so
 * the key stays in step.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.MystoreInfo;
import com.alteto.zjh.renrenbang.present.MyStorePresent;

public class MyStoreActivity extends XActivity<MyStorePresent> {
    public static final String PARAM_UID="uid";
    String uid;
    @BindView(R.id.tv_storename)
    TextView tvStorename;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_truename)
    TextView tvTruename;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_storepic)
    ImageView ivStorepic;
    @BindView(R.id.iv_addbusinesslicense)
    ImageView ivAddbusinesslicense;
    @Override
    public void initData(Bundle savedInstanceState) {
        // If the activity was started without that extra, getStringExtra returns null and uid is
        // null.
        uid = getIntent().getStringExtra(PARAM_UID);
        getP().getStoreInformation(uid);
    }

    @Override
    public MyStorePresent newP() {
        return new MyStorePresent();
    }

    public static void launch(Activity activity,String uid) {
        Router.newIntent(activity).to(MyStoreActivity.class).putString(PARAM_UID,uid).launch();
    }

    public void showData(MystoreInfo mystoreInfo) {
        // Both a non-zero code and an empty info list leave the screen as laid out.
        if(mystoreInfo.getCode()==0){
            if(mystoreInfo.getInfo().size()==0){
                return;
            }else{
                // Each image path is appended to a fixed host prefix. A null path skips loading,
                // so that ImageView keeps whatever the layout gives it.
                if(mystoreInfo.getInfo().get(0).getPic()!=null){
                    ILFactory.getLoader().loadNet(ivStorepic,"http://203.0.113.10"+mystoreInfo.getInfo().get(0).getPic(),null);
                }
                if(mystoreInfo.getInfo().get(0).getSrc()!=null){
                    ILFactory.getLoader().loadNet(ivAddbusinesslicense,"http://203.0.113.10"+mystoreInfo.getInfo().get(0).getSrc(),null);
                }
                // Logs the raw pic value at error level, printing "null" when it is absent.
                Log.e("我是图片",String.valueOf(mystoreInfo.getInfo().get(0).getPic()));
                // Only the first record is shown; any further records are ignored.
                tvStorename.setText(mystoreInfo.getInfo().get(0).getTitle());
                tvPhone.setText(mystoreInfo.getInfo().get(0).getUser_mobile());
                tvTruename.setText(mystoreInfo.getInfo().get(0).getNick_name());
                tvWx.setText(mystoreInfo.getInfo().get(0).getWx());
                tvZhifubao.setText(mystoreInfo.getInfo().get(0).getZfb());
                tvId.setText(mystoreInfo.getInfo().get(0).getCard_id());
                tvType.setText(mystoreInfo.getInfo().get(0).getCamp());
                tvAddress.setText(mystoreInfo.getInfo().get(0).getAddress());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_store;
    }

    public void showError(NetError error) {

    }
}
