/*
 * Shows one goods item and adds a chosen quantity of it to the cart. initData reads the goods id
 * from the intent and the user id from the User preferences, then asks the presenter for the
 * details. The presenter answers through showData, showAddCommodity or showError, which fill the
 * views or show a toast.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.AddCommodityInfo;
import com.alteto.zjh.renrenbang.model.CommodityDetailInfo;
import com.alteto.zjh.renrenbang.present.CommodityDetailPresent;
import com.google.gson.JsonParser;

/**
 * 商品详情: one goods of a store, whose id arrives under PARAM_ID; adds the typed quantity of it to
 * the user's cart.
 */
public class CommodityDetailsActivity extends XActivity<CommodityDetailPresent> {
    /**
     * Intent extra key shared by launch() and initData().
     */
    public static final String PARAM_ID = "id";

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_original)
    TextView tvOriginal;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_stock)
    TextView tvStock;
    @BindView(R.id.et_num)
    EditText etNum;

    String id;//商品id
    String uid;

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra(PARAM_ID);
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        // An absent userid gives an empty uid, which is still sent with add-to-cart requests.
        uid = sp.getString("userid", "");
        getP().getCommodityDetail(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_details;
    }

    @Override
    public CommodityDetailPresent newP() {
        return new CommodityDetailPresent();
    }

    /**
     * Starts the screen with the goods id under PARAM_ID; CommodityInformation passes the id as a
     * decimal string.
     */
    public static void launch(Activity activity, String id) {
        Router.newIntent(activity).to(CommodityDetailsActivity.class).putString(PARAM_ID, id).launch();
    }

    @OnClick({R.id.commodity_back, R.id.tv_addcart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commodity_back:
                this.finish();
                break;
            case R.id.tv_addcart:
                // The quantity goes as the trimmed text of et_num; it is not parsed into a number
                // here.
                getP().addCommodity(uid, id, etNum.getText().toString().trim());
                break;
        }
    }

    /** Code 0 shows the goods; another code shows its message. */
    public void showData(CommodityDetailInfo data) {
        if (data.getCode() != 0) {
            getvDelegate().toastShort(data.getMsg());
            return;
        }
        CommodityDetailInfo.InfoBean info = data.getInfo();
        // pic holds a JSON array of picture objects and only the first one's src is used: for
        // [{"src":"/img/a.jpg"}] src is /img/a.jpg, which is appended to a fixed host to form the
        // image URL.
        String src = new JsonParser().parse(info.getPic()).getAsJsonArray().get(0)
                .getAsJsonObject().get("src").getAsString();
        ILFactory.getLoader().loadNet(ivPic, "http://203.0.113.1" + src, null);
        tvTitle.setText(info.getTitle());
        // Prices are shown as the server gives them, after a ¥ sign; no number formatting is
        // applied.
        tvPrice.setText("¥" + info.getPresent());
        tvOriginal.setText("原价:¥" + info.getOriginal());
        tvDesc.setText(info.getDesc());
        tvSize.setText("规格:" + info.getSize() + "  重量:" + info.getWeight());
        tvStock.setText("库存:" + info.getNum());
    }

    /** The server's answer, added or not. */
    public void showAddCommodity(AddCommodityInfo data) {
        getvDelegate().toastShort(data.getMsg());
    }

    public void showError(NetError error) {
        getvDelegate().toastShort("网络错误：" + error.getMessage());
    }
}
