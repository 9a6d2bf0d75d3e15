/*
 * Shows a refund screen with a back button and a vertical list, with divider lines, whose rows
 * come from a RefundAdapter over a list of strings.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.RefundAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView fanhui;
    private RecyclerView recyclerView;
    private RefundAdapter refundAdapter;
    private LinearLayoutManager linearLayoutManager;
    private List<String>list;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);

        fanhui=(ImageView)findViewById(R.id.refund_fanhui);
        recyclerView=(RecyclerView)findViewById(R.id.refund_recyclerview);

        fanhui.setOnClickListener(this);

        list=new ArrayList<>();

        // The loop runs once, so the adapter gets a single "我是店铺" entry and shows one row.
        for(int i=0;i<1;i++){

            list.add("我是店铺");
        }

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The divider is drawn between rows in the vertical direction, matching the
        // LinearLayoutManager's default vertical orientation.
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        refundAdapter = new RefundAdapter(list,this);
        recyclerView.setAdapter(refundAdapter);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The back button is the only view registered with this listener, so it is the only
            // case handled.
            case R.id.refund_fanhui:
                finish();
                break;
        }
    }
}
