/*
 * Displays the user's income records as a vertical list with divider lines. On create it sends the
 * income-list request through ShouYilPersent with the PHPSESSID cookie from the "spDemo"
 * preferences, and it prepares the RecyclerView's layout manager and dividers. The adapter is
 * created only when ShouyiCall receives a response whose code equals "201", so the list stays
 * empty until then and also stays empty on any other code or on failure.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.IncomdetailsAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.bean.ShouYiBean;
import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.persent.ShouYilPersent;

import java.util.List;

public class IncomdetailsActivity extends AppCompatActivity implements IView{

    private ImageView fanhui;
    private SharedPreferences sharedPreferences;
    private Presenter presenter;
    private List<String> list;
    private RecyclerView recyclerView;
    private IncomdetailsAdapter incomdetailsAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ShouYilPersent shouYilPersent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomdetails);
        recyclerView= (RecyclerView) findViewById(R.id.incomdetalis_recyclerview);
        sharedPreferences=getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter=new Presenter(this);
        fanhui= (ImageView) findViewById(R.id.incomdetalis_fanhui);


        //3. 发送请求
        String session_id = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE).getString("session_id", "");

        shouYilPersent = new ShouYilPersent(new ShouyiCall());
        // The cookie is built the same way as on the fund screen: the stored session id is
        // appended to "PHPSESSID=".
        shouYilPersent.reqeust("PHPSESSID=" + session_id);

        linearLayoutManager = new LinearLayoutManager(this);

        // A RecyclerView without a layout manager does not lay out its rows, so this must be set
        // before an adapter arrives.
        recyclerView.setLayoutManager(linearLayoutManager);
        // Vertical dividers match the vertical orientation that LinearLayoutManager uses by
        // default.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @Override
    public void onsuccess(Object data) {
        // Only JiarugwcBean results produce a toast here; any other result type is ignored.
        if(data instanceof JiarugwcBean){
            Toast.makeText(this, ""+((JiarugwcBean) data).getMsg(), Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Each successful response builds a new adapter and replaces the one before it, rather than
     * updating an existing list.
     */
    class ShouyiCall implements DataCall<Result<List<ShouYiBean>>> {
        @Override
        public void success(Result<List<ShouYiBean>> data) {
            if (data.getCode().equals("201")) {
                // The list from getInfo is handed to the adapter as it is, so an empty list simply
                // shows no rows.
                List<ShouYiBean> shouYiBeanList = data.getInfo();
                //5.2 创建适配器
                incomdetailsAdapter = new IncomdetailsAdapter(shouYiBeanList, IncomdetailsActivity.this);
                //5.3 设置适配器
                recyclerView.setAdapter(incomdetailsAdapter);
                // The "" prefix turns a null message into the text "null" rather than passing null
                // to makeText.
                Toast.makeText(IncomdetailsActivity.this, ""+data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void fail(ApiException e) {

        }
    }

}
