/*
 * Shows the user's orders for the fixed state value 1 in a pull-to-refresh list, and opens an
 * order's details when a row reports a type-1 click. intView finds the views, reads the "User"
 * preferences and builds the Presenter. onLazyLoad relies on those fields; it sets the layout
 * manager, sends the first request and wires the pull gestures. Every request goes through lodata,
 * and each WholeBean reply comes back to onsuccess, which merges it into lists and then builds or
 * redraws the adapter. The gestures, the request and the reply handler all share the page counter.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.StaydelivergoodsAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.base.BaseFragment;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StayDelivergoodsFragment extends BaseFragment implements IView {
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number sent as "num". It starts at 1, each load-more raises it and a refresh resets it
     * to 1. onsuccess reads it when a reply arrives, not when the request left, to decide whether
     * to clear the list.
     */
    private int page = 1;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    /**
     * The adapter holds this list by reference, so it is changed in place with clear and addAll
     * and never replaced. A new list object would not reach the adapter.
     */
    private List<WholeBean.DataBean> lists = new ArrayList<>();
    private StaydelivergoodsAdapter staydelivergoodsAdapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void initEvent() {

    }

    /**
     * Needs intView to have run first, because recyclerView, smartRefreshLayout, sharedPreferences
     * and presenter stay null until then.
     */
    @Override
    public void onLazyLoad() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        lodata();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: after the first page, a pull-up makes page 2 and requests num=2, and
                // that reply is appended.
                page++;
                lodata();
                // Runs as soon as the request is queued, before its response arrives. The adapter
                // it touches is the one the first response built, if any.
                if (staydelivergoodsAdapter != null) {
                    staydelivergoodsAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadMore(true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset before lodata so that the request asks for num=1 and its reply clears the
                // list instead of appending.
                page=1;
                lodata();
                if (staydelivergoodsAdapter != null) {
                    staydelivergoodsAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void intView(View inflate) {
        recyclerView = inflate.findViewById(R.id.staydelivergoods_recyclerview);
        smartRefreshLayout = inflate.findViewById(R.id.staydelivergoods_refreshLayout);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);

    }
    private void lodata(){
        HashMap<String, String> hashMap = new HashMap<>();
        // Missing preference keys fall back to empty strings, so the request is still sent with
        // blank ids.
        hashMap.put("user_id",sharedPreferences.getString("userid",""));
        hashMap.put("check_id",sharedPreferences.getString("checkid",""));
        // Values go into the map as strings; page 3 becomes "3".
        hashMap.put("num",page+"");
        hashMap.put("state",1+"");
        presenter.getddcxss(Api.grddcx,hashMap,WholeBean.class);
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_staydelivergoods;
    }

    @Override
    public void onsuccess(Object suc) {
        if(suc instanceof WholeBean){
            WholeBean wholeBean= (WholeBean) suc;
            // Page 1 (the first load or a refresh) starts the list again; later pages add to it.
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(wholeBean.getData());
            // The first response builds the adapter over these orders; later ones redraw it.
            if (staydelivergoodsAdapter != null) {
                staydelivergoodsAdapter.notifyDataSetChanged();
                return;
            }
            staydelivergoodsAdapter = new StaydelivergoodsAdapter(getActivity(), lists);
            recyclerView.setAdapter(staydelivergoodsAdapter);
            // The listener is set only once, together with the adapter. Later replies return
            // before this point and keep the same listener.
            staydelivergoodsAdapter.setStaydelivergoodsinterface(new StaydelivergoodsAdapter.Staydelivergoodsinterface() {
                @Override
                public void data(WholeBean.DataBean dataBean, int clickType) {
                    switch (clickType){
                        case 1:
                            Intent intent = new Intent(getContext(), OrderdetailssActivity.class);
                            // Concatenating an empty string turns the id into text whatever its
                            // type, so 42 becomes "42". Click types other than 1 fall through the
                            // switch and do nothing.
                            intent.putExtra("order_id",dataBean.getOrder_id()+"");
                            startActivity(intent);
                            break;
                    }
                }
            });
        }
    }

}
