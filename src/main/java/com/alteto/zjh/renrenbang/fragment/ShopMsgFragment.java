/*
 * Shows a paged list of shop entries in a RecyclerView inside a SmartRefreshLayout, loaded through
 * a Presenter that reports back to this fragment as its IView. initData registers on the default
 * EventBus, reads the "User" preferences and sends the first request. Pull-to-refresh resets page
 * to 1, load-more raises it, and a String from the bus switches the category. Each response
 * reaches onsuccess, where page and the shown adapter decide whether it replaces the list or is
 * appended to it. Tapping an entry stores its check id and name in "User" and opens MainsActivity;
 * showShoplist is a second path that shows a ShopmsgInfo through a ShopMsgAdapter.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.ShopMsgAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.activity.MainsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ShopMsgsAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShopmsgBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.ShopmsgInfo;
import com.alteto.zjh.renrenbang.present.ShopmsgPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShopMsgFragment extends XFragment<ShopmsgPresent> implements IView {
    ShopMsgAdapter shopMsgAdapter;
    /**
     * Null until the first ShopmsgBean response arrives, so the refresh, load-more and category
     * callbacks check it before notifying.
     */
    ShopMsgsAdapter shopsMsgAdapter;
    @BindView(R.id.xrv_shopmsg)
    RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.shopmsg_refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Set in initData before the first initdata call, which reads userid from it.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Built in initData with this fragment as its IView, so results come back through onsuccess.
     */
    private Presenter presenter;
    /**
     * Rows shown by shopsMsgAdapter; a page-1 response replaces it and later pages are appended to
     * it.
     */
    private List<ShopmsgBean.DataBean> list;
    /**
     * Page number sent as num, starting at 1; refresh and category changes reset it, load-more
     * raises it.
     */
    private int page = 1;
    /**
     * Sent as fen_id by initdata. It starts at "0" (all categories); getMsg keeps the picked
     * category, so paging and refresh stay in it.
     */
    private String fen_id = "0";

    public static ShopMsgFragment newInstance() {
        return new ShopMsgFragment();
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so this guard lets
        // initData run again without failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Must come before initdata, which reads userid from these preferences.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);
        initdata();
        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request, so after the first load page becomes 2, num is sent
                // as "2", and onsuccess appends because page > 1.
                page++;

                initdata();

                if (shopsMsgAdapter != null) {
                    shopsMsgAdapter.notifyDataSetChanged();
                }

                // Ends the footer animation as soon as the request is sent; the rows arrive later
                // through onsuccess.
                refreshLayout.finishLoadMore(true);
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to 1 so onsuccess builds a new adapter instead of appending.
                page = 1;
                initdata();
                if (shopsMsgAdapter != null) {
                    shopsMsgAdapter.notifyDataSetChanged();
                }

                refreshLayout.finishRefresh(true);
            }
        });
    }

    /**
     * Request body: fen_id the picked category, num as page text, and user_id from "User" prefs
     * ("" when absent).
     */
    public void initdata() {
        HashMap<String, String> map = new HashMap<>();
        map.put("fen_id", fen_id);
        map.put("num", page + "");
        map.put("user_id", sharedPreferences.getString("userid", ""));
        presenter.getspxx(Api.spxx, map, ShopmsgBean.class);
    }

    /**
     * Receives every String posted on the default bus. A category id is kept in fen_id and asked for
     * from page 1; "haha" is MainActivity's tab switch, not a category.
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
        Log.i("msgmsgmsg", "getMsg: " + s);
        map.put("fen_id", s);
        map.put("num", "1");
        map.put("user_id", sharedPreferences.getString("userid", ""));
        presenter.getspxx(Api.spxx, map, ShopmsgBean.class);
        if (shopsMsgAdapter != null) {
            shopsMsgAdapter.notifyDataSetChanged();
        }
    }

    //绑定Layout布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopmsg;
    }

    /** initData registers again when the view is made again. */
    @Override
    public void onDestroyView() {
        // Pairs with the registration in initData; once the view is gone, category strings from
        // the bus no longer reach this fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Copy of the ShopmsgInfo entries that showShoplist hands to ShopMsgAdapter.
     */
    private ArrayList<ShopmsgInfo.InfoBean> mDatas;
    @Override
    public ShopmsgPresent newP() {
        return new ShopmsgPresent();
    }

    /**
     * When the code is 0, copies every info entry into mDatas and shows them in a new
     * ShopMsgAdapter with a new layout manager; any other code shows the message as a short toast.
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

                }

                @Override
                public void onItemLongClick(View v) {

                }
            });
        } else {
            ToastUtils.showShort(context, shopmsgInfo.getMsg());
        }
    }

    public void showShowlistError(NetError error) {

    }

    /**
     * Receives parsed responses from the Presenter; anything that is not a ShopmsgBean is ignored.
     */
    @Override
    public void onsuccess(Object data) {
        if (data instanceof ShopmsgBean){
            final ShopmsgBean shopmsgBean = (ShopmsgBean) data;
            // A later page is added to the list shown; page 1 gets a new adapter holding its data.
            if (page > 1 && shopsMsgAdapter != null && recyclerView.getAdapter() == shopsMsgAdapter) {
                // Reached only when page > 1 and shopsMsgAdapter is still the adapter shown; for
                // example, 10 rows shown plus a 10-row page 2 gives 20 rows in list.
                list.addAll(shopmsgBean.getData());
                shopsMsgAdapter.notifyDataSetChanged();
                return;
            }
            // Also taken when showShoplist has put a ShopMsgAdapter in place, so the response is
            // shown from scratch even on a later page.
            list = shopmsgBean.getData();
            shopsMsgAdapter = new ShopMsgsAdapter(list,getActivity());
            recyclerView.setAdapter(shopsMsgAdapter);

            shopsMsgAdapter.setShopMsgsinterface(new ShopMsgsAdapter.ShopMsgsinterface() {
                @Override
                public void data(ShopmsgBean.DataBean db) {
                    // Both values are stored as text, and commit writes synchronously, so they are
                    // saved before MainsActivity starts.
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("checkid",""+db.getCheck_id());
                    edit.putString("checkname",""+db.getCheck_name());
                    edit.commit();

                    Intent intent = new Intent(getActivity(), MainsActivity.class);
                    startActivity(intent);
                }
            });
        }
    }


}
