/*
 * Lists the user's orders for the fixed state value 3 with pull-to-refresh paging, and turns row
 * clicks into navigation. Type 1 opens the order details by id, and types 2 and 3 open two other
 * screens with the whole order object. intView must run before onLazyLoad, which sends the first
 * request and wires both gestures to lodata. Each WholeBean reply reaches onsuccess, which clears
 * lists for page 1, appends the new orders, and then builds the adapter once or redraws it. The
 * server is asked only for the order list; clicks start activities and send nothing.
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
import com.alteto.zjh.renrenbang.ercikaifa.activity.CommentsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.StayevluateAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.base.BaseFragment;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StayevluateFragment extends BaseFragment implements IView {
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Current page, sent as "num". Load-more raises it and refresh resets it to 1; onsuccess reads
     * it when a reply arrives.
     */
    private int page = 1;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private List<WholeBean.DataBean> lists = new ArrayList<>();
    private StayevluateAdapter stayevluateAdapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {
        // The layout manager is in place before any reply can attach an adapter, so rows can be
        // laid out as soon as they exist.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        lodata();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with pages 1 and 2 shown, a pull-up sends num=3, and the reply adds its
                // orders after the two pages.
                page++;
                lodata();
                if (stayevluateAdapter != null) {
                    stayevluateAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadMore(true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Setting page back to 1 before lodata makes the reply clear lists. Left at 3, the
                // reply to num=3 would be appended after the old rows.
                page=1;
                lodata();
                if (stayevluateAdapter != null) {
                    stayevluateAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh(true);
            }
        });
    }

    @Override
    protected void intView(View inflate) {
        recyclerView = inflate.findViewById(R.id.stayevluate_recyclerview);
        smartRefreshLayout = inflate.findViewById(R.id.stayevluate_refreshLayout);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);

    }
    private void lodata(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id",sharedPreferences.getString("userid",""));
        hashMap.put("check_id",sharedPreferences.getString("checkid",""));
        hashMap.put("num",page+"");
        hashMap.put("state",3+"");
        // The state value 3 is what sets this list apart from the other order lists that post to
        // the same Api.grddcx.
        presenter.getddcxssss(Api.grddcx,hashMap,WholeBean.class);
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_stayevluate;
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
            if (stayevluateAdapter != null) {
                stayevluateAdapter.notifyDataSetChanged();
                return;
            }
            // The adapter shares lists by reference, so the clear and addAll above reach it
            // without a new adapter being built.
            stayevluateAdapter = new StayevluateAdapter(getContext(), lists);
            recyclerView.setAdapter(stayevluateAdapter);
            stayevluateAdapter.setStayevluateinterface(new StayevluateAdapter.Stayevluateinterface() {
                @Override
                public void data(WholeBean.DataBean dataBean, int clickType) {
                    switch (clickType){
                        case 1:
                        Intent intent = new Intent(getContext(), OrderdetailssActivity.class);
                        intent.putExtra("order_id",dataBean.getOrder_id()+"");
                        startActivity(intent);
                        break;
                        case 2:
                            Intent intent1 = new Intent(getContext(), CommentsActivity.class);
                            // The whole DataBean goes in as an extra under "list", so DataBean
                            // must be Serializable or Parcelable for this putExtra call to
                            // compile.
                            intent1.putExtra("list",dataBean);
                            startActivity(intent1);
                            break;
                        case 3:
                            // Case 3 sends the same object under the same key to
                            // AftersaleActivity. Click types other than 1 to 3 are ignored.
                            Intent intent2 = new Intent(getContext(), AftersaleActivity.class);
                            intent2.putExtra("list",dataBean);
                            startActivity(intent2);
                            break;
                    }
                }
            });
        }
    }


}
