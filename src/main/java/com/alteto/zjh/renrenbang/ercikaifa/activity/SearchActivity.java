/*
 * Searches goods by the text in the search box and shows them in a two-column grid, with
 * pull-to-refresh and load-more paging. The search button, refresh and load-more each set page and
 * call initData, which posts name, check_id and num to Api.sssp; the reply arrives later in
 * onsuccess, which either builds a new adapter for page 1 or appends to results. Tapping a result
 * opens its details screen or adds it to the cart through Api.jrguc, whose reply is shown as a
 * toast.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.SearchAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.SearchBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;
import java.util.List;

/**
 * Serves as click listener for the back, cart and search images and as IView for Presenter
 * replies.
 */
public class SearchActivity extends AppCompatActivity implements View.OnClickListener, IView {

    private RecyclerView recyclerView;
    private ImageView fanhui;
    private ImageView gouwuche;
    private Presenter presenter;
    /**
     * The page number is 1-based and is sent as "num". Refresh and the search button reset it to
     * 1, and load-more increments it.
     */
    private int page = 1;
    private SearchAdapter searchAdapter;
    /** The rows shown: the first page of the search and each page loaded after it. */
    private List<SearchBean.DataBean> results;
    private GridLayoutManager gridLayoutManager;
    private SmartRefreshLayout smartRefreshLayout;
    private EditText editText;
    private ImageView sousuo;
    /**
     * The "User" preferences supply checkid for every search and userid for adding to the cart; a
     * missing key is sent as an empty string.
     */
    private SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        //绑定ID
        recyclerView = (RecyclerView) findViewById(R.id.search_recyclerview);
        fanhui = (ImageView) findViewById(R.id.search_image2);
        gouwuche = (ImageView) findViewById(R.id.search_image);
        sousuo = (ImageView) findViewById(R.id.search_image3);
        editText = (EditText) findViewById(R.id.search_edit);
        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.search_refreshLayout);
        //设置监听回调
        fanhui.setOnClickListener(this);
        gouwuche.setOnClickListener(this);
        sousuo.setOnClickListener(this);
        //创建Presenter对象
        presenter = new Presenter(this);
        //拿到持久化数据
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);

        //给RecyclerView设置布局管理器和分割线
        gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Dividers are drawn between rows and between columns.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL));
        //加载更多
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // searchAdapter is assigned only in onsuccess, so it is null before the first
                // completed search.
                page++;
                // initData only sends the request; rows arrive later in onsuccess, so the notify
                // here redraws the current rows and finishLoadMore reports success without waiting
                // for the reply.
                initData(); //调用
                if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore(true);//true：成功   false：失败
            }
        });
        //下拉刷新
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(); //调用
                if (searchAdapter != null) searchAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh(true);//true：成功   false：失败
            }
        });
    }


    /**
     * Builds the search request from the box text, the stored checkid and the page: after a search
     * and two load-mores page is 3, so num is sent as "3".
     */
    public void initData() {
        //请求网络
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("name", editText.getText().toString());
        hashMap.put("check_id", sharedPreferences.getString("checkid", ""));
        hashMap.put("num", page + "");
        presenter.getsssp(Api.sssp, hashMap, SearchBean.class);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the id of the tapped image: cart, back or search.
        switch (v.getId()) {
            case R.id.search_image:
                startActivity(new Intent(SearchActivity.this, ShoppingCartActivity.class));
                break;
            case R.id.search_image2:
                finish();
                break;
            case R.id.search_image3:
                // A new search starts again at page 1.
                page = 1;
                initData();
                break;
        }

    }


    @Override
    public void onsuccess(Object object) {
        if (object instanceof SearchBean) {
            final SearchBean searchBean = (SearchBean) object;
            // A later page is added below the rows shown; page 1 replaces them.
            if (page > 1 && searchAdapter != null) {
                results.addAll(searchBean.getData());
                searchAdapter.notifyDataSetChanged();
                return;
            }
            // Reached for page 1, or when no adapter exists yet: a load-more before any search
            // sends page 2, but its rows become the whole list here, and a new adapter and click
            // callback replace the old ones.
            results = searchBean.getData();
            //创建适配器对象
            searchAdapter = new SearchAdapter(results, this);
            //设置给RecyclerView
            recyclerView.setAdapter(searchAdapter);
            searchAdapter.setSearchinterface(new SearchAdapter.Searchinterface() {
                @Override
                public void data(SearchBean.DataBean dataBean, int clickType) {
                    // clickType 1 opens the details screen with the goods id as a string; 2 adds
                    // the item to the cart; other values do nothing.
                    if (clickType == 1) {
                        Intent intent = new Intent(SearchActivity.this, CommoditydetailsActivity.class);
                        intent.putExtra("goods_id", dataBean.getGoods_id() + "");
                        startActivity(intent);
                    } else if (clickType == 2) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("user_id", sharedPreferences.getString("userid", ""));
                        hashMap.put("goods_id", dataBean.getGoods_id() + "");
                        hashMap.put("check_id", dataBean.getCheck_id() + "");
                        // The spec sent as guige_id is the item's own getGuige value, so the cart
                        // receives the spec the search result carries.
                        hashMap.put("guige_id", dataBean.getGuige());
                        presenter.getjrguc(Api.jrguc, hashMap, JiarugwcBean.class);
                    }
                }
            });
        } else if (object instanceof JiarugwcBean) {
            JiarugwcBean jiarugwcBean = (JiarugwcBean) object;
            // The + "" turns a null message into the text "null" instead of passing null to
            // makeText.
            Toast.makeText(SearchActivity.this, jiarugwcBean.getMsg()+"", Toast.LENGTH_LONG).show();
        }

    }
}
