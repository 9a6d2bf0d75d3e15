/*
 * Shows the shipping track of one order. onCreate reads the extras orderon and com from the
 * launching intent, sends them to the presenter as order_on and com, and prepares a vertical list.
 * When a WuliuBean arrives in onsuccess, its name goes into the header and its data entries fill
 * the list through a new TrackingordersAdapter. The back arrow only finishes the activity.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.TrackingordersAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WuliuBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class TrackingordersActivity extends AppCompatActivity implements View.OnClickListener,IView {

    private ImageView fanhui;
    private TextView kuaidi;
    private RecyclerView recyclerView;
    private Presenter presenter;
    private String orderon;
    private String com;
    private LinearLayoutManager linearLayoutManager;
    private TrackingordersAdapter trackingordersAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trackingorders);
        fanhui = (ImageView) findViewById(R.id.tracking_orders_fanhui);
        kuaidi = (TextView) findViewById(R.id.trackingorders_kuaidi);
        recyclerView = (RecyclerView) findViewById(R.id.trackingorders_recyclerview);
        fanhui.setOnClickListener(this);
        presenter = new Presenter(this);
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, and that null is then put into the
        // request map as is.
        orderon = intent.getStringExtra("orderon");
        com = intent.getStringExtra("com");
        HashMap<String, String> map = new HashMap<>();
        map.put("order_on", orderon);
        map.put("com", com);
        presenter.getgengzong(Api.wuliu, map, WuliuBean.class);
        // Only the layout manager is attached here; no adapter is set until the reply arrives, so
        // the list stays empty before then.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tracking_orders_fanhui:
                finish();
                break;
        }

    }

    @Override
    public void onsuccess(Object data) {
        if(data instanceof WuliuBean){
            WuliuBean wuliuBean= (WuliuBean) data;
            kuaidi.setText("承运快递："+wuliuBean.getName());
            // A fresh adapter is created for every reply and replaces any previous one rather than
            // updating it.
            trackingordersAdapter = new TrackingordersAdapter(this, wuliuBean.getData());
            recyclerView.setAdapter(trackingordersAdapter);

        }

    }
}
