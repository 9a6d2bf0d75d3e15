/*
 * Lists orders page by page with pull-to-refresh and load-more. Through BaseFragment, intView
 * first sets up the views, the User preferences and the Presenter, and onLazyLoad then sets the
 * layout, makes the first request and attaches both listeners. Each reply reaches onsuccess, which
 * uses the shared page counter to replace or extend list, and the adapter's callback opens order
 * details or the after-sale screen.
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
import com.alteto.zjh.renrenbang.ercikaifa.activity.AftersaleActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ApplyAftersaleAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.base.BaseFragment;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyAftersaleFragment extends BaseFragment implements IView {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Built once and handed to the adapter, so clearing and filling it in onsuccess changes what
     * the adapter shows without a new adapter.
     */
    private List<WholeBean.DataBean> list = new ArrayList<>();
    private Presenter presenter;
    private ApplyAftersaleAdapter applyAftersaleAdapter;
    private SharedPreferences sharedPreferences;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Sent as num; starts at 1, load-more adds one and refresh resets it, and onsuccess reads it
     * to decide whether to clear the list.
     */
    private int page = 1;

    @Override
    protected int getContentView() {
        return R.layout.fragment_applyaftersale;
    }

    @Override
    public void onLazyLoad() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        lodata();

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: from page 1, two load-mores raise it to 3, so the next request sends
                // num 3.
                page++;
                lodata();
                // This redraw and the finish call below run as soon as lodata returns; the list
                // itself only changes when onsuccess runs.
                if (applyAftersaleAdapter != null) {
                    applyAftersaleAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadMore(true);

            }
        });


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Back to page 1, so the reply handled in onsuccess clears the list before adding.
                page = 1;
                lodata();

                if (applyAftersaleAdapter != null) {
                    applyAftersaleAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void intView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.applyaftersale_recyclerview);
        smartRefreshLayout = view.findViewById(R.id.applyaftersale_refreshLayout);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);

    }

    /**
     * Builds the request from the stored userid and checkid, each empty when missing, plus the
     * current page and a fixed state of 4.
     */
    private void lodata() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id", sharedPreferences.getString("userid", ""));
        hashMap.put("check_id", sharedPreferences.getString("checkid", ""));
        hashMap.put("num", "" + page);
        hashMap.put("state", 4 + "");

        // The reply comes back through onsuccess as a WholeBean.
        presenter.getddcxsssss(Api.grddcx, hashMap, WholeBean.class);
    }


    @Override
    public void onsuccess(Object data) {
        if (data instanceof WholeBean) {
            WholeBean dataBean = (WholeBean) data;
            // Page 1 (the first load or a refresh) starts the list again; later pages add to it.
            if (page == 1) {
                list.clear();
            }
            list.addAll(dataBean.getData());
            // The first response builds the adapter over this list; later ones redraw it.
            if (applyAftersaleAdapter != null) {
                applyAftersaleAdapter.notifyDataSetChanged();
                return;
            }
            applyAftersaleAdapter = new ApplyAftersaleAdapter(getContext(), list);
            recyclerView.setAdapter(applyAftersaleAdapter);
            // Set once, together with the adapter; flag 1 opens order details with order_id as a
            // string, flag 2 opens the after-sale screen, and other flags do nothing.
            applyAftersaleAdapter.setApplyaftersaleinterface(new ApplyAftersaleAdapter.Applyaftersaleinterface() {
                @Override
                public void data(WholeBean.DataBean dataBean, int flag) {
                    if (flag == 1) {
                        /*
                        查看订单详情
                         */
                        Intent intent = new Intent(getContext(), OrderdetailssActivity.class);
                        intent.putExtra("order_id", dataBean.getOrder_id() + "");
                        startActivity(intent);

                    } else if (flag == 2) {
                        /*
                        申请售后
                         */

                        Intent intent = new Intent(getContext(), AftersaleActivity.class);
                        // Passes the whole record; this putExtra overload needs it to be
                        // Serializable or Parcelable.
                        intent.putExtra("list", dataBean);
                        startActivity(intent);
                    }

                }
            });

        }

    }

    @Override
    public void initEvent() {

    }
}
