/*
 * Lists every review for one product, with pull-to-refresh and load-more paging. The goodsid extra
 * and the page counter feed each request built by lodata. The reply reaches onsuccess, which
 * replaces the adapter's list for page 1 and appends otherwise, then advances page. Refreshing
 * resets page to 1 before requesting.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.EvaluateAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.PingjiaBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class EvaluateActivity extends AppCompatActivity implements View.OnClickListener, IView {

    private SharedPreferences sharedPreferences;
    private Presenter presenter;
    private String goodsid;
    private EvaluateAdapter evaluateAdapter;
    private XRecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The next page to request; it starts at 1 and goes up by one after every reply.
     */
    private int page = 1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        recyclerView = findViewById(R.id.evaluate_recyclerview);
        fanhui = findViewById(R.id.evaluate_image);
        fanhui.setOnClickListener(this);
        Intent intent = getIntent();
        goodsid = intent.getStringExtra("goodsid");
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        presenter = new Presenter(this);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        evaluateAdapter = new EvaluateAdapter(this);
        recyclerView.setAdapter(evaluateAdapter);
//        设置上拉下拉
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next reply replace the list instead of appending.
                page = 1;
                lodata();
            }

            @Override
            public void onLoadMore() {
                // Uses the page already advanced by the last reply; for example, after the first
                // load, page is 2 and load-more asks for num=2.
                lodata();
            }
        });

        lodata();
    }

    private ImageView fanhui;

    private void lodata() {
        HashMap<String, String> map1 = new HashMap<>();
        map1.put("goods_id", goodsid);
        // page is the page to ask for; 1 also makes the reply replace the list.
        map1.put("num", page + "");
        presenter.getpingjias(Api.sppj, map1, PingjiaBean.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.evaluate_image) {
            finish();
        }
    }


    @Override
    public void onsuccess(Object o) {
        if (o instanceof PingjiaBean) {
            PingjiaBean bean = (PingjiaBean) o;
//            评价
            if (page == 1) {
                evaluateAdapter.setlist(bean.getData());
            } else {
                evaluateAdapter.addlist(bean.getData());
            }
            // Incremented even when the reply is empty, so the next load-more asks for the
            // following page.
            page++;
            // Both completion calls are made whatever triggered the load, ending whichever
            // indicator is showing.
            recyclerView.refreshComplete();
            recyclerView.loadMoreComplete();
        }
    }
}
