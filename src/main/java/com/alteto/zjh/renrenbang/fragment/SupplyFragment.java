/*
 * Asks SupplyPresent for the specialty list as soon as initData runs and, when the result code is
 * 0, shows it in an XRecyclerView. Tapping an entry opens SupplyDetailActivity with that entry and
 * "2". The release text view, bound through @OnClick, opens ReleaseRequirementsActivity.
 * showSpecialtylistError receives the NetError for a failed load.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.ReleaseRequirementsActivity;
import com.alteto.zjh.renrenbang.activity.SupplyDetailActivity;
import com.alteto.zjh.renrenbang.adapter.MyspecialtyAdapter;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.present.SupplyPresent;

public class SupplyFragment extends XFragment<SupplyPresent> implements View.OnClickListener {
    MyspecialtyAdapter supplyAdapter;
    @BindView(R.id.xrv_supply)
    XRecyclerView xRecyclerView;
    @BindView(R.id.supply_releaseinformations)
    TextView supplyreleaseinformations;

    public static SupplyFragment newInstance() {
        return new SupplyFragment();
    }

    //初始化数据
    @Override
    public void initData(Bundle savedInstanceState) {

        // getP gives the SupplyPresent that newP creates.
        getP().getSpecialtylist();
    }

    //绑定Layout布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_supply;
    }


    @Override
    public SupplyPresent newP() {
        return new SupplyPresent();
    }

    /**
     * Each call with code 0 builds a new layout manager and adapter around the info list; any
     * other code leaves the list as it was.
     */
    public void showSpecialtylist(final SpecialtyInfo specialtyInfo) {
        if (specialtyInfo.getCode() == 0) {
            xRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            xRecyclerView.setAdapter(supplyAdapter = new MyspecialtyAdapter(specialtyInfo.getInfo()));
            supplyAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // pos indexes specialtyInfo.getInfo(), the same list the adapter was given.
                    SupplyDetailActivity.launch(context, specialtyInfo.getInfo().get(pos), "2");
                }

                @Override
                public void onItemLongClick(View v) {

                }
            });
        }

    }

    public void showSpecialtylistError(NetError error) {

    }

    @OnClick(R.id.supply_releaseinformations)
    @Override
    public void onClick(View v) {
        // Only the release view is handled; any other id matches no case and does nothing.
        switch (v.getId()){

            case R.id.supply_releaseinformations:
                ReleaseRequirementsActivity.launch(context);
                break;
        }
    }
}
