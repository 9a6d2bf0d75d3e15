/*
 * Shows the user's orders as four swipeable tabs, one fragment per title, and opens on the tab
 * chosen by the type string given at launch. initData builds a fragment for each title, hands the
 * list to a pager adapter, links the tab strip to the pager and then selects the start tab. launch
 * starts the screen with that type, and the back button closes it.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.flyco.tablayout.SlidingTabLayout;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.fragment.OrderFragment;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.present.OrdermanagementPresent;

import java.util.ArrayList;

public class OrdermanagementActivity extends XActivity<OrdermanagementPresent> {
    @BindView(R.id.tl_2)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    /**
     * Filled once in initData in title order, so pager position i matches mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "我的订单", "待付款", "待发货", "待收货"
    };
    private MyPagerAdapter mAdapter;
    String type;

    @Override
    public void initData(Bundle savedInstanceState) {
        context.getSharedPreferences("User", MODE_PRIVATE).getString("userid", "");
         type = getIntent().getStringExtra("type");
        // Four titles give four fragments, which the adapter returns by position.
        for (String title : mTitles) {
            mFragments.add(OrderFragment.getInstance(title));
        }
        Log.e("fragment数量",""+mFragments.size());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpViewpager.setAdapter(mAdapter);
        // The tab strip is linked after setAdapter because it builds its tabs from the adapter's
        // page titles.
        tabLayout.setViewPager(vpViewpager);
        // Types "1" to "4" map to tab indexes 0 to 3; for example, "3" opens index 2, the third
        // title. Any other value leaves the pager on its first page.
        if(type.equals("1")){
            tabLayout.setCurrentTab(0);
            vpViewpager.setCurrentItem(0);
        }
        else if(type.equals("2")){
            tabLayout.setCurrentTab(1);
            vpViewpager.setCurrentItem(1);
        }
        else if(type.equals("3")){
            tabLayout.setCurrentTab(2);
            vpViewpager.setCurrentItem(2);
        }
        else if(type.equals("4")){
            tabLayout.setCurrentTab(3);
            vpViewpager.setCurrentItem(3);
        }

    }

    @Override
    public OrdermanagementPresent newP() {
        return new OrdermanagementPresent();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_ordermanagement;
    }

    public void showError(NetError error) {

    }

    /**
     * Returns prebuilt fragments from mFragments instead of creating them in getItem. The count
     * and titles stay aligned because both come from the same four titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public void showData(OrderInfo orderInfo) {

    }
    /**
     * The type string becomes the intent extra that initData reads to choose the start tab.
     */
    public static void launch(Activity activity, String type) {
        Router.newIntent(activity)
                .to(OrdermanagementActivity.class)
                .putString("type", type)
                .launch();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        int id = view.getId();
        if(id==R.id.iv_back) {
            finish();
        }
    }
}
