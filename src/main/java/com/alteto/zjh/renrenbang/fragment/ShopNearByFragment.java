/*
 * Shows a paged list of shops for the city cached in the "User" preferences, loaded through a
 * Presenter that reports back to this fragment as its IView. initData registers on the default
 * EventBus, caches the user id and city, and sends the first request. Refresh resets page to 1,
 * load-more raises it, and a String from the bus sets the category and starts again at page 1.
 * Each response reaches onsuccess, which either appends to the shown list or replaces it. Tapping
 * an entry stores its check id and name in "User" and opens MainsActivity; showShoplist shows a
 * ShopmsgInfo instead and opens CommodityInformation on tap.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.CommodityInformation;
import com.alteto.zjh.renrenbang.adapter.ShopMsgAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.activity.MainsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ShopNearByAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShopNearMyBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.ShopmsgInfo;
import com.alteto.zjh.renrenbang.present.ShopNearByPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopNearByFragment extends XFragment<ShopNearByPresent> implements IView {
    ShopMsgAdapter shopMsgAdapter;
    /**
     * Null until the first ShopNearMyBean response, so the callbacks check it before notifying.
     */
    ShopNearByAdapter shopNearByAdapter;
    @BindView(R.id.xrv_shopmsgs)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.shopnearby_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Assigned only inside the item tap handler, just before it is used there.
     */
    private SharedPreferences sharedPreferences;
    private Presenter presenter;
    /**
     * Page number sent as num, starting at 1; refresh and category changes reset it, load-more
     * raises it.
     */
    private int page = 1;
    private List<ShopNearMyBean.DataBean> list;

    public static ShopNearByFragment newInstance() {
        return new ShopNearByFragment();
    }
     /**
      * Static, so every instance shares it; initData overwrites both user_id and city, and
      * initdata and getMsg send them, so initData must run before any request.
      */
     private static String user_id;
     private static String city;
    /** The picked category, "0" for all; sent as fen_id like ShopMsgFragment does. */
    private String fen_id = "0";
    private static String locationlon;
    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so this guard lets
        // initData run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        SharedPreferences user = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        // Missing keys give "", which is then sent unchanged.
        user_id = user.getString("userid", "");
        city = user.getString("city","");
        presenter = new Presenter(this);

        initdata();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // An exception from initdata or the notify is printed and swallowed, and
                // finishLoadMore after it is then skipped.
                try {
                    // For example, page goes from 1 to 2, num is sent as "2", and onsuccess
                    // appends the result.
                    page++;
                    initdata();
                    if (shopNearByAdapter != null) {
                        shopNearByAdapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadMore(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                try {
                    // Back to 1 so onsuccess builds a new adapter instead of appending.
                    page = 1;
                    initdata();
                    if (shopNearByAdapter != null) {
                        shopNearByAdapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishRefresh(true);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Request body: ssq is the cached city, fen_id the picked category, num is page as text, and
     * user_id is the cached id.
     */
    public void initdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("ssq", city);
        map.put("fen_id", fen_id);
        map.put("num", page + "");
        map.put("user_id", user_id);
        presenter.getfjsp(Api.fujin, map, ShopNearMyBean.class);
    }

    /**
     * Receives every String posted on the default bus. A category id is kept for paging and asked
     * for from page 1; "haha" is MainActivity's tab switch, not a category.
     */
    @Subscribe
    public void getMsg(String s) {
        if ("haha".equals(s)) {
            return;
        }
        fen_id = s;
        // With page at 1, onsuccess replaces the shown list with this category's first page.
        page = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id",user_id);
        map.put("ssq", city);
        map.put("fen_id", s);
        map.put("num", "1");
        presenter.getfjsp(Api.fujin, map, ShopNearMyBean.class);
        if (shopNearByAdapter != null) {
            shopNearByAdapter.notifyDataSetChanged();
        }
    }

    //绑定Layout布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopnearby;
    }

    /** initData registers again when the view is made again. */
    @Override
    public void onDestroyView() {
        // Pairs with the registration in initData; once the view is gone, strings from the bus no
        // longer reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Copy of the ShopmsgInfo entries that showShoplist hands to ShopMsgAdapter.
     */
    private ArrayList<ShopmsgInfo.InfoBean> mDatas;

    @Override
    public ShopNearByPresent newP() {
        return new ShopNearByPresent();
    }

    /**
     * When the code is 0, copies every info entry into mDatas and shows them in a new
     * ShopMsgAdapter; any other code shows the message as a short toast.
     */
    public void showShoplist(final ShopmsgInfo shopmsgInfo) {
        if (shopmsgInfo.getCode() == 0) {
            mDatas = new ArrayList<>();
            for (int i = 0; i < shopmsgInfo.getInfo().size(); i++) {
                mDatas.add(shopmsgInfo.getInfo().get(i));
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(shopMsgAdapter = new ShopMsgAdapter(mDatas));
            shopMsgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // Reads the id from shopmsgInfo, not mDatas; both hold the same entries in the
                    // same order, so pos picks the same item, and the id is passed as text.
                    CommodityInformation.launch(context, shopmsgInfo.getInfo().get(pos).getId() + "");
                }

                @Override
                public void onItemLongClick(View v) {

                }
            });
        } else {
            ToastUtils.showShort(context, shopmsgInfo.getMsg());
        }
    }

    @Override
    public void onsuccess(Object data) {
        // Only ShopNearMyBean responses are handled. Page 1 gets a new adapter holding its data.
        if (data instanceof ShopNearMyBean){
            ShopNearMyBean shopNearMyBean = (ShopNearMyBean) data;
            // A later page is added to the list shown instead.
            if (page > 1 && shopNearByAdapter != null && recyclerView.getAdapter() == shopNearByAdapter) {
                // For example, 10 rows shown plus a 10-row page 2 gives 20 rows in list.
                list.addAll(shopNearMyBean.getData());
                shopNearByAdapter.notifyDataSetChanged();
                return;
            }
            // Also taken when showShoplist has put a ShopMsgAdapter in place, so the response is
            // shown from scratch even on a later page.
            list = shopNearMyBean.getData();
            shopNearByAdapter = new ShopNearByAdapter(list,getActivity());
            recyclerView.setAdapter(shopNearByAdapter);

            shopNearByAdapter.setShopNearByinterface(new ShopNearByAdapter.ShopNearByinterface() {
                @Override
                public void data(ShopNearMyBean.DataBean db) {
                    // Fetched here because nothing else in this class sets the field.
                    sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("checkid",""+db.getCheck_id());
                    edit.putString("checkname",""+db.getCheck_name());
                    // commit writes synchronously, so the check id and name are saved before
                    // MainsActivity starts.
                    edit.commit();

                    Intent intent = new Intent(getActivity(), MainsActivity.class);
                    startActivity(intent);
                }
            });
        }
    }


}
