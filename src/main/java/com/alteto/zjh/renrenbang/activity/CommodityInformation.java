/*
 * Lists the goods of one store. initData sets a vertical linear layout on the recycler view and
 * asks the presenter for the store's list, and the presenter replies through showData or
 * showError. showData switches between the list and the empty text and builds a new adapter for
 * each reply; tapping a row opens CommodityDetailsActivity with that goods item's id.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.ShopListAdapter;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.CommodityInformationInfo;
import com.alteto.zjh.renrenbang.present.CommodityInformationPresent;

import java.util.List;

/**
 * 商品信息: the goods of one store, whose id arrives under PARAM_SHOPID.
 */
public class CommodityInformation extends XActivity<CommodityInformationPresent> {
    /**
     * Intent extra key used by launch() and initData().
     */
    public static final String PARAM_SHOPID = "shopid";

    @BindView(R.id.rv_commodity)
    RecyclerView rvCommodity;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    String shopId;//店铺id

    @Override
    public void initData(Bundle savedInstanceState) {
        shopId = getIntent().getStringExtra(PARAM_SHOPID);
        // The layout manager is set before any data arrives, because RecyclerView lays out nothing
        // without one.
        rvCommodity.setLayoutManager(new LinearLayoutManager(context));
        getP().getCommodityInformationList(shopId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_information;
    }

    @Override
    public CommodityInformationPresent newP() {
        return new CommodityInformationPresent();
    }

    public static void launch(Activity activity, String shopId) {
        Router.newIntent(activity).to(CommodityInformation.class).putString(PARAM_SHOPID, shopId).launch();
    }

    @OnClick(R.id.commodity_back)
    public void onClick(View view) {
        this.finish();
    }

    /**
     * Code 0 shows the list (or the empty text when the store has no goods); another code shows
     * its message.
     */
    public void showData(CommodityInformationInfo data) {
        if (data.getCode() != 0) {
            getvDelegate().toastShort(data.getMsg());
            return;
        }
        // A null info and an empty list are handled the same way: the empty text shows and the
        // list is hidden.
        boolean empty = data.getInfo() == null || data.getInfo().isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        rvCommodity.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            // Declared final so the click listener can read the list; the positions it receives
            // index into this same list.
            final List<CommodityInformationInfo.InfoBean> goods = data.getInfo();
            ShopListAdapter adapter = new ShopListAdapter(goods);
            // Set before the adapter is attached: rows bound earlier would stay unclickable.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // The numeric id becomes a string by concatenation, so id 42 is launched as
                    // "42".
                    CommodityDetailsActivity.launch(context, "" + goods.get(position).getId());
                }

                @Override
                public void onItemLongClick(View v) {

                }
            });
            rvCommodity.setAdapter(adapter);
        }
    }

    public void showError(NetError error) {
        getvDelegate().toastShort("网络错误：" + error.getMessage());
    }
}
