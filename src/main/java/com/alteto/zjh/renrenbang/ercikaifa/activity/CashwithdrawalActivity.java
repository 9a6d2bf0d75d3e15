/*
 * Shows four tabbed pages: all, pending review, approved and rejected. Each page is its own
 * fragment inside a ViewPager. The tab titles come from the strings array through getPageTitle,
 * and setupWithViewPager links the tabs to the pages. The back image closes the screen.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.AdoptedFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.RejectedFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.TobeauditedFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.WholesFragment;

import java.util.ArrayList;
import java.util.List;

public class CashwithdrawalActivity extends AppCompatActivity {
    private List<Fragment> fragmentList = new ArrayList<>();
    private TabLayout myorder_tab;
    private ViewPager vp;
    /**
     * The titles must stay in the same order as the fragments in fragmentList, because both are
     * looked up by the same position.
     */
    private String[] strings = new String[]{"全部", "待审核", "已通过", "已拒绝"};
    private ImageView fanhui;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashwithdrawal);
        fanhui = (ImageView) findViewById(R.id.cashwithdrawal_fanhui);
        myorder_tab = (TabLayout) findViewById(R.id.cashwithdrawal_tab);
        vp = (ViewPager) findViewById(R.id.cashwithdrawal_vp);

        // Scrollable mode lets the tabs scroll sideways when they do not fit the screen width.
        myorder_tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        WholesFragment wholesFragment = new WholesFragment();
        TobeauditedFragment tobeauditedFragment = new TobeauditedFragment();
        AdoptedFragment adoptedFragment = new AdoptedFragment();
        RejectedFragment rejectedFragment = new RejectedFragment();

        // Clearing the list first makes sure the pager holds exactly these four fragments.
        fragmentList.clear();
        fragmentList.add(wholesFragment);
        fragmentList.add(tobeauditedFragment);
        fragmentList.add(adoptedFragment);
        fragmentList.add(rejectedFragment);
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return strings[position];
            }
        });

        // This is called after the adapter is set, so the tabs are created from the adapter's
        // count and titles.
        myorder_tab.setupWithViewPager(vp);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
