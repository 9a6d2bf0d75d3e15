/*
 * Loads a list of dynamic entries for the stored user and location and shows it in a RecyclerView,
 * or an empty-state layout when the list is empty. initData reads the user id and coordinates from
 * the "User" preferences and calls the presenter with the fixed arguments "1" and "15". showData
 * switches visibility between rlEmpty and the list and installs a new NewsAdapter on each
 * non-empty response.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.NewsAdapter;
import com.alteto.zjh.renrenbang.model.DynamicInfo;
import com.alteto.zjh.renrenbang.present.NewsPresent;

import java.util.ArrayList;

public class NewsFragment extends XFragment<NewsPresent> {
    private String mTitle;//添加title每个fragment都会有自己的标题信息
    @BindView(R.id.xv_recycleview)
    RecyclerView xRecyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private NewsAdapter newsAdapter;
    public ArrayList<DynamicInfo.InfoBean> mDatas ;

    public static NewsFragment newInstance() {
        NewsFragment fragment = new NewsFragment();
        return fragment;
    }

    public static NewsFragment getInstance(String title) {
        NewsFragment newsFragment = new NewsFragment();
        newsFragment.mTitle = title;
        return newsFragment;
    }

    @Override
    public void initData(final Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        String locationLat = sharedPreferences.getString("lat", "");
        String locationLng = sharedPreferences.getString("lon", "");
        String uid = sharedPreferences.getString("userid", "");
        // The arguments go in the order user id, longitude, latitude, "1", "15"; longitude comes
        // before latitude.
        getP().getDynamicList(uid,locationLng,locationLat,"1","15");
    }

    @Override
    public NewsPresent newP() {
        return new NewsPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_news;
    }
    public void showData(DynamicInfo info) {
        // A non-zero code leaves both views at their current visibility.
        if (info.getCode() == 0) {
            if (info.getInfo().size()>0){
                rlEmpty.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                // The layout manager and adapter are replaced on every non-empty response rather
                // than the existing adapter being updated.
                xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                xRecyclerView.setAdapter(newsAdapter = new NewsAdapter(info.getInfo()));
            }else{
                // An empty list shows the empty-state layout and hides the list.
                rlEmpty.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Errors change nothing on screen.
     */
    public void showError(NetError e) {

    }

}
