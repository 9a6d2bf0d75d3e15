/*
 * Pairs a SegmentTabLayout with a ViewPager of three child fragments, NewsFragment, FollowFragment
 * and MoreFragment, each given its matching title. initData builds the fragment list before it
 * sets the pager adapter, then gives the tab layout the same titles. tabcontrol links the two
 * widgets both ways: tapping a tab moves the pager, and a swipe moves the tab highlight. The
 * fragment extends XLazyFragment and uses no presenter.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alteto.zjh.renrenbang.R;

import java.util.ArrayList;

public class SocialContactFragment extends XLazyFragment {
    @BindView(R.id.tl_1)
    SegmentTabLayout tabLayout;
    @BindView(R.id.vp_viewpager)
    ViewPager viewPager;
    /**
     * Order must match mTitles, since one index is used for the tab, the page and this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Also passed to setTabData, so its length sets the tab count, which must equal
     * mFragments.size().
     */
    private final String[] mTitles = new String[]{"消息", "关注", "更多"};
    private MyPagerAdapter mAdapter;

    public static SocialContactFragment newInstance() {
        return new SocialContactFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
            // The list is filled before setAdapter, because the adapter reads mFragments for its
            // count.
            mFragments.add(NewsFragment.getInstance(mTitles[0]));
            mFragments.add(FollowFragment.getInstance(mTitles[1]));
            mFragments.add(MoreFragment.getInstance(mTitles[2]));
            // The child FragmentManager keeps the pages nested under this fragment.
            mAdapter = new MyPagerAdapter(getChildFragmentManager());
            viewPager.setAdapter(mAdapter);
            tabLayout.setTabData(mTitles);
            tabcontrol();
    }

    private void tabcontrol() {
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // A tab tap moves the pager here; a swipe moves the tab back in onPageSelected
                // below.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Serves the prebuilt fragments by position; FragmentPagerAdapter keeps pages it has created
     * in the FragmentManager, so getItem is called only when a page is first needed.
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

    @Override
    public int getLayoutId() {
        return R.layout.fragment_socialcontact;
    }

    @Override
    public Object newP() {
        return null;
    }
}
