/*
 * Shows the signed-in user's specialty list. initData reads the userid saved in the "User"
 * preferences and asks MyspecialtyPresent for the list. showData, given a SpecialtyInfo with code
 * 0, builds the adapter and opens SupplyDetailActivity for a tapped item.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.MyspecialtyAdapter;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.present.MyspecialtyPresent;

public class MySpecialtyActivity extends XActivity<MyspecialtyPresent> {
    @BindView(R.id.xr_specialty)
    XRecyclerView xrSpecialty;
    MyspecialtyAdapter myspecialtyAdapter;
    String uid;
    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences sp = context.getSharedPreferences("User", Activity.MODE_PRIVATE);
        // A missing userid yields an empty string, which is still sent to the presenter.
        uid = sp.getString("userid","");
        getP().getSpecialtylist("1",uid);
    }

    @Override
    public MyspecialtyPresent newP() {
        return new MyspecialtyPresent();
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(MySpecialtyActivity.class).launch();
    }

    public void showData(SpecialtyInfo specialtyInfo) {
        // A non-zero code leaves the list empty and shows no message.
        if(specialtyInfo.getCode()==0){
            // The layout manager and adapter are created anew on each successful call, so a
            // repeated call rebuilds the list from scratch.
            xrSpecialty.setLayoutManager(new LinearLayoutManager(context));
            myspecialtyAdapter = new MyspecialtyAdapter(specialtyInfo.getInfo());
            xrSpecialty.setAdapter(myspecialtyAdapter);
            myspecialtyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int index) {
                    // index is applied to specialtyInfo.getInfo(), the same list the adapter was
                    // built from, so it picks the tapped entry; "1" is passed to
                    // SupplyDetailActivity unchanged.
                    SupplyDetailActivity.launch(context,specialtyInfo.getInfo().get(index),"1");
                }

                @Override
                public void onItemLongClick(View itemView) {

                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_specialty;
    }

    /**
     * Network errors leave the screen as it was.
     */
    public void showError(NetError error) {

    }
}
