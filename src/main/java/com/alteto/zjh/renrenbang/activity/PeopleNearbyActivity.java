/*
 * Runs the nearby people screen. initData reads the stored location and user id from the "User"
 * preferences and asks the presenter to fetch nearby people with them. It also fills a vertical
 * list with a fixed set of one-character strings. Results come back through succesdata, which only
 * switches between the list and the empty layout, or through nosuccesspost. The settings icon
 * opens a four-option filter dialog kept in typeDialog, and the back icon closes the screen.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.FollowAdapter;
import com.alteto.zjh.renrenbang.model.NearbyInfo;
import com.alteto.zjh.renrenbang.present.PeopleNearbyPresent;
import com.alteto.zjh.renrenbang.utils.CustomDialog;

import java.util.ArrayList;

/**
 * 附近的人
 */

public class PeopleNearbyActivity extends XActivity<PeopleNearbyPresent> {
    /**
     * Opens this screen from the given activity through the Router intent builder, passing no
     * extras.
     */
    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(PeopleNearbyActivity.class)
                .launch();
    }

    /**
     * Filled and later cleared by PeopleNearbyActivity_ViewBinding, together with rlEmpty.
     */
    @BindView(R.id.xv_recycleview)
    XRecyclerView xvRecycleview;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    /**
     * Backing list handed to FollowAdapter in initData.
     */
    public ArrayList<String> mDatas;
    /**
     * Replaced each time showType runs, so the option listeners and dismissOkCancelAlertDialog
     * always act on the most recently created dialog.
     */
    private Dialog typeDialog;
    private FollowAdapter followAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_people_nearby;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Missing keys come back as empty strings, so the request is still sent, with empty
        // coordinates or id.
        SharedPreferences spf = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        String lat = spf.getString("lat", "");
        String lon = spf.getString("lon", "");
        String userid = spf.getString("userid", "");

        // Longitude goes before latitude here, and the last three arguments are fixed strings.
        getP().getPeoplenearby(lon, lat, userid, "1", "1", "15");

        LinearLayoutManager layoutManager = new LinearLayoutManager(context); //创建布局管理
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xvRecycleview.setLayoutManager(layoutManager);

        mDatas = new ArrayList<>();
        // Each code from 65 up to 121 is cast to char and turned into a one-character string, so
        // the list ends up with 57 entries.
        for (int i = 65; i < 122; i++) {
            mDatas.add(((char) i) + "");
        }
        followAdapter = new FollowAdapter(mDatas);
        xvRecycleview.setAdapter(followAdapter);

    }

    @Override
    public PeopleNearbyPresent newP() {
        return new PeopleNearbyPresent();
    }


    @OnClick({R.id.iv_setting, R.id.iv_back})
    public void onClick(View view) {
        // Only iv_back and iv_setting are bound to this handler, so no other id reaches the
        // switch.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_setting:
                // The four listeners go to the dialog in the order createScreenDialog takes them.
                // They show the male, female, all and cancel toasts, and each one then dismisses
                // typeDialog, which by then is the dialog that showType has just assigned.
                showType(context, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getvDelegate().toastShort("显示男生");
                        typeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getvDelegate().toastShort("显示女生");
                        typeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getvDelegate().toastShort("显示全部");
                        typeDialog.dismiss();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getvDelegate().toastShort("取消");
                        typeDialog.dismiss();
                    }
                });
                break;
        }
    }

    //显示筛选对话框
    public void showType(Context context, View.OnClickListener moreitem1clickListener, View.OnClickListener moreitem2clickListener, View.OnClickListener moreitem3clickListener, View.OnClickListener moreitem4clickListener) {
        // Overwrites any earlier dialog reference without dismissing that dialog first.
        typeDialog = CustomDialog.createScreenDialog(context,
                moreitem1clickListener,
                moreitem2clickListener,
                moreitem3clickListener,
                moreitem4clickListener);
        typeDialog.show();
    }

    public void dismissOkCancelAlertDialog() {
        // The null check covers calls made before the filter was ever opened, and isShowing skips
        // a dialog that is already closed.
        if (typeDialog != null && typeDialog.isShowing()) {
            typeDialog.dismiss();
        }

    }

    public void succesdata(NearbyInfo nearbyInfo) {
        // Only code 0 changes visibility, and any other code leaves both views as they are. With
        // code 0, getInfo() must not be null, because size() is called on it.
        if (nearbyInfo.getCode() == 0) {
            if (nearbyInfo.getInfo().size() > 0) {
                //有数据显示内容

                xvRecycleview.setVisibility(View.VISIBLE);
                rlEmpty.setVisibility(View.GONE);
            } else {
                //没数据显示空布局
                xvRecycleview.setVisibility(View.GONE);
                rlEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Empty, so a failed request leaves the screen unchanged.
     */
    public void nosuccesspost(NetError e) {

    }
}
