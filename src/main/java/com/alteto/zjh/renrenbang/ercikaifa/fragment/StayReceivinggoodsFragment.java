/*
 * Lists the user's orders for the fixed state value 2 with pull-to-refresh paging. A type-1 row
 * click opens the order's details, and a type-2 click posts that order to Api.ddsh. The view
 * set-up in intView must come before onLazyLoad, which sends the first request and wires the
 * gestures. Both kinds of request end in onsuccess, which tells the replies apart by type. A
 * WholeBean is a page of orders merged into lists, and a JiarugwcBean is the outcome of the
 * Api.ddsh call, shown as a toast. page, lists and the single adapter are shared by all these
 * paths.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.StayReceivinggoodsAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.base.BaseFragment;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StayReceivinggoodsFragment extends BaseFragment implements IView {
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Sent as "num". onsuccess checks it when the reply arrives to choose between clearing and
     * appending.
     */
    private int page = 1;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private List<WholeBean.DataBean> lists = new ArrayList<>();
    private StayReceivinggoodsAdapter stayReceivinggoodsAdapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // With page still at its initial 1, the reply to this request clears lists, fills it and
        // builds the adapter.
        lodata();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                page++;
                lodata();
                if (stayReceivinggoodsAdapter != null) {
                    stayReceivinggoodsAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadMore(true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Example: with pages 1 to 3 shown, a refresh sends num=1, and its reply drops all
                // three pages and shows page 1 again.
                page=1;
                lodata();
                if (stayReceivinggoodsAdapter != null) {
                    stayReceivinggoodsAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void intView(View inflate) {
        recyclerView = inflate.findViewById(R.id.stayreceivinggoods_recyclerview);
        smartRefreshLayout = inflate.findViewById(R.id.stayreceivinggoods_refreshLayout);

        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);

    }
    private void lodata(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id",sharedPreferences.getString("userid",""));
        hashMap.put("check_id",sharedPreferences.getString("checkid",""));
        hashMap.put("num",page+"");
        // The fixed state value 2 is the only field that sets this request apart from the other
        // order lists that post to Api.grddcx.
        hashMap.put("state",2+"");
        presenter.getddcxsss(Api.grddcx,hashMap,WholeBean.class);
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_stayreceivinggoods;
    }

    @Override
    public void onsuccess(Object suc) {
        if (suc instanceof WholeBean){
            WholeBean wholeBean= (WholeBean) suc;
            // Page 1 (the first load or a refresh) starts the list again; later pages add to it.
            if (page == 1) {
                lists.clear();
            }
            lists.addAll(wholeBean.getData());
            // The first response builds the adapter over these orders; later ones redraw it.
            if (stayReceivinggoodsAdapter != null) {
                stayReceivinggoodsAdapter.notifyDataSetChanged();
                return;
            }
            // The adapter keeps a reference to lists, so later clear and addAll calls show up
            // after notifyDataSetChanged without a new adapter.
            stayReceivinggoodsAdapter = new StayReceivinggoodsAdapter(getContext(), lists);
            recyclerView.setAdapter(stayReceivinggoodsAdapter);
            stayReceivinggoodsAdapter.setStayReceivinggoodsinterface(new StayReceivinggoodsAdapter.StayReceivinggoodsinterface() {
                @Override
                public void data(WholeBean.DataBean dataBean, int clickType) {
                    switch (clickType){
                        case 1:
                            Intent intent = new Intent(getContext(), OrderdetailssActivity.class);
                            intent.putExtra("order_id",dataBean.getOrder_id()+"");
                            startActivity(intent);
                        break;
                        case 2:
                            // This request carries only user_id and order_id, with no check_id or
                            // page number.
                            HashMap<String, String> hashMap = new HashMap<>();
                            hashMap.put("user_id",sharedPreferences.getString("userid",""));
                            hashMap.put("order_id",dataBean.getOrder_id()+"");
                            // Its reply arrives as a JiarugwcBean and is handled by the else-if
                            // branch of onsuccess.
                            presenter.getddsh(Api.ddsh,hashMap,JiarugwcBean.class);
                        break;
                    }
                }
            });
        }else if(suc instanceof JiarugwcBean){
            // This reply can only follow a type-2 click, and that click comes from the adapter, so
            // the adapter already exists when it is redrawn below.
            JiarugwcBean jiarugwcBean= (JiarugwcBean) suc;
            // Appending an empty string means a null message is shown as the text "null".
            Toast.makeText(getActivity(), jiarugwcBean.getMsg()+"", Toast.LENGTH_LONG).show();
            // This only redraws the rows already held. The list is not requested again, so the
            // order stays until the next refresh.
            stayReceivinggoodsAdapter.notifyDataSetChanged();
        }
    }

}
