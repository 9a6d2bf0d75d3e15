/*
 * Runs the home screen: a banner of up to three images and a paged, pull-to-refresh list of goods,
 * both requested through the Presenter with the stored check id. intView finds the views and
 * initEvent wires the header clicks; onLazyLoad reads views that intView assigns, so it has to run
 * after intView. onLazyLoad creates the presenter, then requests the banner and the first page.
 * Paging state is held in page and the goods list: initData sends the current page, and onsuccess
 * clears goods on page 1, otherwise appends, and keeps one adapter over the same list. Tapping a
 * goods row opens CommoditydetailsActivity with its goods_id, and onDestroy releases the
 * presenter.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.CommoditydetailsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.SearchActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.ShoppingCartActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.HomepageAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.base.BaseFragment;
import com.alteto.zjh.renrenbang.ercikaifa.bean.BannerBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.HomepageBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomepageFragment extends BaseFragment implements View.OnClickListener, IView {
    private ImageView fanhui,gouwuche;
    private RelativeLayout relativeLayout;
    private TextView textView,checkname;
    private RecyclerView recyclerView;
    private XBanner xBanner;
    /**
     * Banner image paths; loadBanner reads this list by position, so it has to match the data
     * handed to XBanner.
     */
    private List<String> mList;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private HomepageAdapter homepageAdapter;
    private LinearLayoutManager linearLayoutManager;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Page number sent as "num", starting at 1; while it is 1, the next goods result replaces the
     * list instead of extending it.
     */
    private int page=1;
    /**
     * The one list the adapter is built on; it is cleared and refilled in place, so the adapter
     * keeps seeing the same object.
     */
    private List<HomepageBean.DataBean> goods = new ArrayList<>();
    @Override
    protected int getContentView() {
        return R.layout.fragment_homepages;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onLazyLoad() {
        // sharedPreferences has to be set before initData runs, because initData reads checkid
        // from it.
        sharedPreferences=getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        checkname.setText(sharedPreferences.getString("checkname",""));

        // presenter is created only here, so initData and the listeners below can work only after
        // onLazyLoad has run.
        presenter=new Presenter(this);
        HashMap<String, String> map = new HashMap<>();
        map.put("check_id",sharedPreferences.getString("checkid",""));
        presenter.getBanner(Api.banner,map,BannerBean.class);

        // First goods request; page is still 1 here, so its result clears goods before adding.
        initData();
        linearLayoutManager=new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is sent as "num". onsuccess appends the page to the goods shown.
                page++;
                initData();
                if (homepageAdapter != null) {
                    homepageAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishLoadMore(true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Going back to 1 makes onsuccess clear goods before adding the new first page:
                // after pages 1 to 3 were loaded, a refresh leaves only the items from page 1.
                page=1;
                initData();
                if (homepageAdapter != null) {
                    homepageAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh(true);
            }
        });

    }

    @Override
    protected void intView(View view) {
        recyclerView = view.findViewById(R.id.homepage_recyclerview);
        xBanner = view.findViewById(R.id.homepage_xbanner);
        relativeLayout = view.findViewById(R.id.homepage_relative2);
        textView = view.findViewById(R.id.homepage_text1);
        fanhui = view.findViewById(R.id.homepage_image);
        gouwuche = view.findViewById(R.id.homepage_image2);
        checkname = view.findViewById(R.id.homepage_checkname);
        smartRefreshLayout=view.findViewById(R.id.homepage_refreshLayout);
    }

    @Override
    public void initEvent() {
        relativeLayout.setOnClickListener(this);
        textView.setOnClickListener(this);
        fanhui.setOnClickListener(this);
        gouwuche.setOnClickListener(this);
    }
    /**
     * Builds the request from the stored check id and the current page; each call sends a new
     * request, and a HomepageBean result is handled in onsuccess.
     */
    public void initData(){
        HashMap<String, String> map = new HashMap<>();
        map.put("check_id",sharedPreferences.getString("checkid",""));
        map.put("num",page+"");
        presenter.getscsp(Api.scsp,map,HomepageBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.homepage_relative2:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.homepage_text1:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.homepage_image:
                getActivity().finish();
                break;
            case R.id.homepage_image2:
                startActivity(new Intent(getContext(), ShoppingCartActivity.class));
                break;
        }
    }
    @Override
    public void onsuccess(Object o) {
        if (o instanceof HomepageBean){
            HomepageBean homepageBean = (HomepageBean) o;
            // Only the first page clears; for page 2 the new items are added after the ones
            // already held.
            if (page == 1) {
                goods.clear();
            }
            goods.addAll(homepageBean.getData());
            // Later pages and refreshes redraw the adapter over goods, so the list keeps its place.
            if (homepageAdapter != null) {
                homepageAdapter.notifyDataSetChanged();
                return;
            }
            // The adapter and the row click handler are made once, on the first goods result;
            // later results reach this point only while homepageAdapter is null.
            homepageAdapter = new HomepageAdapter(getContext(), goods);
            recyclerView.setAdapter(homepageAdapter);
            homepageAdapter.setHomepageinterface(new HomepageAdapter.Homepageinterface() {
                @Override
                public void data(HomepageBean.DataBean dataBean) {
                    Intent intent = new Intent(getActivity(), CommoditydetailsActivity.class);
                    intent.putExtra("goods_id",dataBean.getGoods_id()+"");
                    startActivity(intent);
                }
            });

        }else if(o instanceof BannerBean){
            BannerBean bannerBean = (BannerBean) o;
            // The banner list is rebuilt on each banner result and takes at most the first three
            // paths: five entries give three images, two entries give two.
            mList = new ArrayList<>();
            for (int i = 0; i < 3 && i < bannerBean.getData().size(); i++) {
                mList.add(bannerBean.getData().get(i).getPath());
            }
            xBanner.setData(mList,null);
            xBanner.setPageTransformer(Transformer.Default);  //设置切换效果
            xBanner.setPageChangeDuration(2000);  //切换时长2000ms
            xBanner.setPointsIsVisible(false);    //设置下方的点是否可见
            xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    // Each banner page loads the path at its own position with Glide into that
                    // page's ImageView.
                    Glide.with(getContext()).load(mList.get(position)).into((ImageView) view);
                }
            });

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check skips the release when onLazyLoad never created a presenter; clearing the
        // field afterwards drops the reference.
        if (presenter!=null){
            presenter.onDestroy();
            presenter=null;
            System.gc();
        }
    }
}
