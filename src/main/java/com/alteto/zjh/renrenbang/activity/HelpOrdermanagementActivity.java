/*
 * Shows a user's help orders as three swipeable pages of HelpOrderFragment, with a
 * SlidingTabLayout kept in step with a ViewPager. The "type" string put in by launch picks the
 * page that is first in view. initData builds one fragment per entry of mTitles and then hands
 * both lists to MyPagerAdapter, which reads them by the same position. Because of that, mFragments
 * and mTitles must keep the same length and order, or a page gets the wrong label or a lookup goes
 * out of range.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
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
import com.alteto.zjh.renrenbang.fragment.HelpOrderFragment;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.present.HelpOrdermanagementPresent;

import java.util.ArrayList;

public class HelpOrdermanagementActivity extends XActivity<HelpOrdermanagementPresent> {


    @BindView(R.id.tl_2)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager vpViewpager;
    /**
     * Filled once in initData, with one fragment per title at the same index; the adapter serves
     * these same instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels in page order: index 0 is all orders, 1 is orders being taken, 2 is finished
     * orders. getPageTitle indexes this array directly.
     */
    private final String[] mTitles = {
            "所有", "接单中", "已完成"
    };
    private MyPagerAdapter mAdapter;
    /**
     * Read from the intent in initData: "1", "2" and "3" select pages 0, 1 and 2, and any other
     * value leaves the pager on its default first page.
     */
    String type;

    @Override
    public void initData(Bundle savedInstanceState) {

        SharedPreferences sp = context.getSharedPreferences("User", MODE_PRIVATE);
        String uid = sp.getString("userid", "");

        type=getIntent().getStringExtra("type");

        // Each fragment gets its tab title as its argument, so page i and tab i always describe
        // the same order state.
        for (String title : mTitles) {
            mFragments.add(HelpOrderFragment.getInstance(title));
        }
        Log.e("fragment数量",""+mFragments.size());


        // The adapter is set on the pager before setViewPager, because the tab layout takes its
        // tab count and labels from the pager's adapter.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vpViewpager.setAdapter(mAdapter);
        tabLayout.setViewPager(vpViewpager);

        // Example: launch(activity, "2") lands here on the second branch and moves both the tab
        // strip and the pager to index 1.
        if (type.equals("1")){

            tabLayout.setCurrentTab(0);
            vpViewpager.setCurrentItem(0);

        }else  if (type.equals("2")){

            tabLayout.setCurrentTab(1);
            vpViewpager.setCurrentItem(1);

        }else  if (type.equals("3")){
            tabLayout.setCurrentTab(2);
            vpViewpager.setCurrentItem(2);

        }

    }

    @Override
    public HelpOrdermanagementPresent newP() {
        return new HelpOrdermanagementPresent();
    }

    /**
     * Starts this screen with the given type under the "type" key that initData reads back.
     */
    public static void launch(Activity activity, String type) {
        Router.newIntent(activity)
                .to(HelpOrdermanagementActivity.class)
                .putString("type", type)
                .launch();
    }

    /**
     * Serves the prebuilt fragment list by position instead of creating a new fragment in getItem.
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

    public void showError(NetError error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_helpordermanagement;
    }


    /**
     * Only the back arrow is bound to this handler, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
