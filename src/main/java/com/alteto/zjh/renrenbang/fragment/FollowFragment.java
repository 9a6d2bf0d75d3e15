/*
 * Shows a list of nearby people for the signed-in user. initData reads the saved location and user
 * id from the "User" preferences and asks the presenter for data; succesdata turns a result into
 * rows of nick names or shows the empty layout, whose button opens PeopleNearbyActivity.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.PeopleNearbyActivity;
import com.alteto.zjh.renrenbang.adapter.FollowAdapter;
import com.alteto.zjh.renrenbang.model.NearbyInfo;
import com.alteto.zjh.renrenbang.present.FollowPresent;

import java.util.ArrayList;
import java.util.Map;

public class FollowFragment extends XFragment<FollowPresent> {

    @BindView(R.id.xv_xrecyclerview)
    XRecyclerView xvRecycleview;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.tv_click)
    TextView tvClick;

    private String mTitle;
    private FollowAdapter followAdapter;
    public FollowFragment() {
    }

    //创建fragment对象,默认的构造器
    public static FollowFragment newInstance() {
        return new FollowFragment();
    }

    /**
     * Rebuilt on each non-empty result; holds the strings handed to the current adapter.
     */
    public ArrayList<String> mDatas;

    //创建一个带有参数的构造器
    public static FollowFragment getInstance(String title) {
        FollowFragment fragment = new FollowFragment();
        fragment.mTitle = title;
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Missing keys come back as empty strings and are passed on unchanged.
        SharedPreferences sp = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        String lat =  sp.getString("lat","");
        String lon = sp.getString("lon","");
        String uId = sp.getString("userid","");
        // Longitude goes before latitude here, then the user id.
        getP().getPeoplenearby(lon,lat,uId,"1","1","15");
        tvClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PeopleNearbyActivity.launch(context);
            }
        });
    }

    @Override
    public FollowPresent newP() {
        return new FollowPresent();
    }

    /**
     * Fills the list, or shows the empty layout. Only code 0 is handled, and other codes leave
     * the screen as it was.
     */
    public void succesdata(NearbyInfo peopleinfo) {
        if (peopleinfo.getCode() == 0) {
            if (peopleinfo.getInfo().size() > 0) {
                // Each row shows the person's nick_name.
                mDatas = new ArrayList<>();
                // Each entry is cast to Map, so an entry of any other type throws
                // ClassCastException.
                for (Object person : peopleinfo.getInfo()) {
                    // Concatenating with "" turns a missing or null nick_name into the text
                    // "null", so a map without that key gives a row reading null.
                    mDatas.add("" + ((Map) person).get("nick_name"));
                }
                // A fresh layout manager and adapter are set on every result, replacing any
                // earlier list instead of appending to it.
                xvRecycleview.setLayoutManager(new LinearLayoutManager(context));
                xvRecycleview.setAdapter(followAdapter = new FollowAdapter(mDatas));
                xvRecycleview.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
            }else{
                xvRecycleview.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Failures change nothing on screen.
     */
    public void nosuccesspost(NetError error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_follow;
    }

}
