/*
 * Hosts the app's four main pages in a ViewPager and switches between them from the bottom tab
 * buttons or from an EventBus message. initData builds the page list and the adapter, registers
 * with EventBus and starts LocationService, and onDestroy undoes the registration. A back press
 * sets an exit flag that a delayed Handler message clears after three seconds, so only a second
 * press inside that window ends the process.
 */
package com.alteto.zjh.renrenbang;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.fragment.CompanyInfoFragment;
import com.alteto.zjh.renrenbang.fragment.HomePageFragment;
import com.alteto.zjh.renrenbang.fragment.MyFragment;
import com.alteto.zjh.renrenbang.fragment.ShopFragment;
import com.alteto.zjh.renrenbang.service.LocationService;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends XActivity {

    /**
     * The order of this list fixes the ViewPager indexes used in onClick and getMsg: 0 is the home
     * page, 1 company info, 2 the shop and 3 the user's own page.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    XFragmentAdapter adapter;
    @BindView(R.id.vp_myviewpager)
    ViewPager myViewpager;
    /**
     * One title per page, given to the adapter in the same order as fragmentList.
     */
    String[] titles = {"帮多多", "孔子故里", "土特产", "我的"};
    private RadioGroup radioGroup;
    private int id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initState();
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Clearing first keeps a repeated initData from appending a second set of four fragments,
        // and the adapter is built only on the first call.
        fragmentList.clear();
        fragmentList.add(HomePageFragment.newInstance());
        fragmentList.add(CompanyInfoFragment.newInstance());
        fragmentList.add(ShopFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());
        if (adapter == null) {
            adapter = new XFragmentAdapter(getSupportFragmentManager(), fragmentList, titles);
        }
        myViewpager.setAdapter(adapter);
        // The RadioGroup is looked up by hand rather than bound, and getMsg needs this assignment
        // to have run before it checks a tab.
        radioGroup = (RadioGroup) findViewById(R.id.radiogroup);
        // The signed-in user's position is reported while the app runs.
        startService(new Intent(this, LocationService.class));
    }

    /**
     * With EventBus's default thread mode this runs on the posting thread, so the view calls need
     * the message to be posted from the main thread. Only the exact string "haha" is handled: it
     * shows page 3 and checks the fourth tab so the RadioGroup matches the page.
     */
    @Subscribe
    public void getMsg(String msg) {
        if (msg.equals("haha")) {
            myViewpager.setCurrentItem(3);
            radioGroup.check(R.id.radio_main_tab_4);
        }
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(MainActivity.class).launch();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Object newP() {
        return null;
    }

    public interface ChangeFragment {
        void changge(int index);
    }

    /**
     * Holds a single ChangeFragment callback in a static field; each setFragmentSelected call
     * replaces the previous one, and the reference lasts as long as the class.
     */
    public static class GlobalParms {
        public static ChangeFragment sChangeFragment;

        public static void setFragmentSelected(ChangeFragment changeFragment) {
            sChangeFragment = changeFragment;
        }
    }

    /**
     * Tab 1 opens page 0, tab 2 page 2 (shop), tab 3 page 1 (company info) and tab 4 page 3.
     */
    @OnClick({R.id.radio_main_tab_1, R.id.radio_main_tab_2, R.id.radio_main_tab_3, R.id.radio_main_tab_4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.radio_main_tab_1:
                myViewpager.setCurrentItem(0);
                break;
            case R.id.radio_main_tab_2:
                myViewpager.setCurrentItem(2);
                break;
            case R.id.radio_main_tab_3:
                myViewpager.setCurrentItem(1);
                break;
            case R.id.radio_main_tab_4:
                myViewpager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Set by the first back press and reset by mHandler's delayed message; it decides whether the
     * next back press exits.
     */
    private boolean isExit = false;
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: back at t=0 shows the toast and schedules the reset for t=3 s. A second back at
        // t=2 s finds isExit true and ends the process, while one at t=4 s starts over with
        // another toast.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(),"再按一次退出程序",Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                finish();
                System.exit(0);
            }
        }
        return false;
    }

    private void initState() {
        // Both translucent flags need API 19 (KitKat), so older devices keep opaque status and
        // navigation bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

}
