/*
 * Shows the user's orders split into six tabs, each one a separate fragment inside a ViewPager.
 * The fragment list and the title array are both indexed by page position, so they must keep the
 * same length and order. The TabLayout is bound to the pager after the adapter is set, and this
 * builds one tab per page from getPageTitle and keeps the tab and the page selection in sync.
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
import com.alteto.zjh.renrenbang.ercikaifa.fragment.ApplyAftersaleFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StayDelivergoodsFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StayReceivinggoodsFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StayevluateFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.StaypaymentFragment;
import com.alteto.zjh.renrenbang.ercikaifa.fragment.WholeFragment;

import java.util.ArrayList;
import java.util.List;

public class MyorderActivity extends AppCompatActivity{
    private TabLayout myorder_tab;
    private ViewPager vp;
    private ImageView fanhui;
    private List<Fragment>fragmentList=new ArrayList<>();
    /**
     * The titles line up one-to-one with the fragments added below: all orders, awaiting payment,
     * awaiting shipment, awaiting receipt, completed, and after-sale.
     */
    private String[] strings={"全部","待付款","待发货","待收货","已完成","售后"};
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorder);


        myorder_tab = (TabLayout) findViewById(R.id.myorder_tab);
        vp = (ViewPager) findViewById(R.id.myorder_vp);

        // Scrollable mode lets the six titles keep their natural width instead of being squeezed
        // into the screen width.
        myorder_tab.setTabMode(TabLayout.MODE_SCROLLABLE);

        fanhui = (ImageView) findViewById(R.id.myorder_fanhui);

        WholeFragment whole=new WholeFragment();
        StaypaymentFragment staypayment=new StaypaymentFragment();
        StayDelivergoodsFragment stayDelivergoods = new StayDelivergoodsFragment();
        StayReceivinggoodsFragment stayReceivinggoods=new StayReceivinggoodsFragment();
        StayevluateFragment stayevluate=new StayevluateFragment();
        ApplyAftersaleFragment applyAftersale=new ApplyAftersaleFragment();

        // fragmentList is initialised fresh for each instance, so it is already empty here, and
        // the six adds below make up its full content.
        fragmentList.clear();

        fragmentList.add(whole);
        fragmentList.add(staypayment);
        fragmentList.add(stayDelivergoods);
        fragmentList.add(stayReceivinggoods);
        fragmentList.add(stayevluate);
        fragmentList.add(applyAftersale);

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
                // This indexes the titles by page position, so the adapter must never report more
                // pages than there are titles.
                return strings[position];
            }

        });
        // setupWithViewPager takes its tab titles from the adapter and syncs selection both ways,
        // so unlike the radio-group screen it needs no listeners of its own.
        myorder_tab.setupWithViewPager(vp);
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
