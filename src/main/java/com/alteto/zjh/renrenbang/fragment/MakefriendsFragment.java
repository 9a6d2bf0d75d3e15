/*
 * Shows three child pages in a ViewPager, switched by three tab labels whose text size marks the
 * selected one. Two more labels open other screens: the people-nearby screen, and a chat hall
 * opened only after an EMClient login succeeds. fragmentList and adapter live on the fragment
 * rather than the view, so initData reuses them each time the view is built. The list order, the
 * titles and the setCurrentItem indices in onClick must stay in step.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.ChathallActivity;
import com.alteto.zjh.renrenbang.activity.PeopleNearbyActivity;
import com.alteto.zjh.renrenbang.present.MakefriendsPresent;

import java.util.ArrayList;
import java.util.List;

public class MakefriendsFragment extends XFragment<MakefriendsPresent>{

    public static MakefriendsFragment newInstance() {
        return new MakefriendsFragment();
    }

    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Created once with the child fragment manager, so the pages belong to this fragment's child
     * fragment manager. Later initData calls reuse it and only attach it to the new pager.
     */
    XFragmentAdapter adapter;
    /**
     * One title per page, handed to XFragmentAdapter together with fragmentList.
     */
    String[] titles = {"消息","关注","设置"};
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.en_viewpager)
    ViewPager enViewpager;
    @Override
    public void initData(Bundle savedInstanceState) {
        context.getSharedPreferences("User", Context.MODE_PRIVATE);
        // Index 0 is news, 1 is follow and 2 is settings. This matches titles and the
        // setCurrentItem values below. The pages are added once; a view made again keeps them.
        if (fragmentList.isEmpty()) {
        fragmentList.add(NewsFragment.newInstance());
        fragmentList.add(FollowFragment.newInstance());
        fragmentList.add(FriendSettingFragment.newInstance());
        }
        if(adapter == null)
        adapter = new XFragmentAdapter(getChildFragmentManager(),fragmentList,titles);
        enViewpager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once it has been created, so
        // moving between tabs never rebuilds a page.
        enViewpager.setOffscreenPageLimit(3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_makefriends;
    }

    @Override
    public MakefriendsPresent newP() {
        return new MakefriendsPresent();
    }

    @OnClick({R.id.tv_message, R.id.tv_follow, R.id.tv_setting, R.id.tv_nearby, R.id.tv_chathall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_message:
                // The selected tab gets size 18 and the other two get 16. No page-change listener
                // is set in this class, so swiping the pager leaves the sizes unchanged.
                tvMessage.setTextSize(18);
                tvFollow.setTextSize(16);
                tvSetting.setTextSize(16);
                enViewpager.setCurrentItem(0);
                break;
            case R.id.tv_follow:
                tvMessage.setTextSize(16);
                tvFollow.setTextSize(18);
                tvSetting.setTextSize(16);
                enViewpager.setCurrentItem(1);
                break;
            case R.id.tv_setting:
                tvMessage.setTextSize(16);
                tvFollow.setTextSize(16);
                tvSetting.setTextSize(18);
                enViewpager.setCurrentItem(2);
                break;
            case R.id.tv_nearby:
                // Opens the nearby screen directly, with no extras and no change to the pager.
                PeopleNearbyActivity.launch(context);
                break;
            case R.id.tv_chathall:
                // The login is asynchronous, and onClick returns at once. The chat hall opens only
                // from the success callback, never in the same call.
                EMClient.getInstance().login("10000000000", "PASSWORD_PLACEHOLDER", new EMCallBack() {
                    @Override
                    public void onSuccess() {
                        // On success, ChathallActivity is started with a fixed userId extra.
                        startActivity(new Intent(context, ChathallActivity.class)
                                .putExtra("userId", "65296820928513"));
                    }

                    @Override
                    public void onError(int code, String error) {
                        // The toast is posted through runOnUiThread, so it runs on the main thread
                        // whichever thread delivers the callback.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getvDelegate().toastShort("login failed");
                            }
                        });
                    }

                    @Override
                    public void onProgress(int progress, String status) {

                    }
                });
                break;
        }
    }
}
