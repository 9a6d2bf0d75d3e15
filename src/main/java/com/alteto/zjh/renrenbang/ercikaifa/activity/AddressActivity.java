/*
 * Lists the user's saved addresses and reacts to taps on each item. The caller must pass the
 * "dizhi" extra, whose numeric value selects how a chosen address is used. In mode 1 the order's
 * address is changed on the server and the item is removed from the list. In mode 2 the chosen
 * address is also sent to the server, and the user is taken to order confirmation carrying that
 * address. Every onResume reloads the list through init(), and so does a successful delete. The
 * Presenter answers through onsuccess, which branches on the result's class.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.AddresssAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.AddressBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.MorendizhiBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class AddressActivity extends AppCompatActivity implements View.OnClickListener, IView {
    private ImageView fanhui;
    private TextView tianjia;
    private RecyclerView recyclerView;
    private Presenter presenter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 1 and 2 are the only modes given special handling. Any other value leaves the order fields
     * null, and tapping an item's select action then does nothing.
     */
    private int addressMode = 0;
    private String order_sn;
    private String orderid;
    private AddresssAdapter addresssAdapter;

    private SharedPreferences sharedPreferences;
    /**
     * position is not read anywhere in the code shown.
     */
    private int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addresss);

        // 初始化控件，设置点击事件
        fanhui = (ImageView) findViewById(R.id.addresss_fanhui);
        tianjia = (TextView) findViewById(R.id.addresss_tianjia);
        recyclerView = (RecyclerView) findViewById(R.id.addresss_recyclerview);
        fanhui.setOnClickListener(this);
        tianjia.setOnClickListener(this);

  // 判断是哪个页面跳转过来的
        sharedPreferences= getSharedPreferences("User", MODE_PRIVATE);
        Intent intent=getIntent();
        // The "dizhi" extra is required and must be numeric. If it is missing or not a number,
        // Integer.parseInt throws and the screen fails to open.
        addressMode = Integer.parseInt(intent.getStringExtra("dizhi"));
      if (addressMode == 1){
          // Mode 1 and mode 2 read the order number under different extra keys: "order_sn" here,
          // and "ordersn" below.
          order_sn=intent.getStringExtra("order_sn");
      } else if (addressMode == 2){
           order_sn=intent.getStringExtra("ordersn");
           orderid=intent.getStringExtra("orderid");
      }

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addresss_fanhui:
                finish();
                break;
            case R.id.addresss_tianjia:
                // 跳转到添加地址页面
                startActivity(new Intent(AddressActivity.this, AddAddresssActivity.class));
                break;
        }
    }

    @Override
    public void onsuccess(Object bean) {
        // Each address result replaces the whole adapter, so the list always shows the latest
        // server data.
        if (bean instanceof AddressBean) { // 地址适配器 点击事件里面
            final AddressBean addressBean = (AddressBean) bean;

            addresssAdapter = new AddresssAdapter(addressBean.getData(), AddressActivity.this);
            recyclerView.setAdapter(addresssAdapter);

            addresssAdapter.setAddressinterface(new AddresssAdapter.Addressinterface() {
                @Override
                public void data(AddressBean.DataBean list, int clickType, int itemPosition) {
                    if (clickType == 1) {   // 根据跳转来源进行判断
                        if (addressMode == 1) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("user_id", sharedPreferences.getString("userid", ""));
                            map.put("order_sn", order_sn);
                            map.put("address_id", "" + list.getAddress_id());
                            // The address id is turned into a string by concatenating it with "".
                            presenter.getxgshdz(Api.xgshdz, map, JiarugwcBean.class);
                            // The row is removed at once, without waiting for the server's reply.
                            // The reply only shows its message through the JiarugwcBean branch.
                            addresssAdapter.removeData(itemPosition);
                        } else if (addressMode == 2) {
                            // In mode 2, "c" is set to "3", and the chosen address and the order
                            // id go along to the confirmation screen.
                            Intent intent = new Intent(AddressActivity.this, ConfirmOrderActivity.class);
                            intent.putExtra("c",  "3");
                            intent.putExtra("addlist", list); // 地址信息
                            intent.putExtra("data", orderid);
                            startActivity(intent);

                            HashMap<String, String> map = new HashMap<>();
                            map.put("user_id", sharedPreferences.getString("userid", ""));
                            map.put("order_sn", order_sn);
                            map.put("address_id", "" + list.getAddress_id());
                            // The server request is started after startActivity, so it runs while
                            // the confirmation screen opens.
                            presenter.getxgshdzs(Api.xgshdz, map, JiarugwcBean.class);
                        }

                    } else if (clickType == 2) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", sharedPreferences.getString("userid", ""));
                        map.put("address_id", list.getAddress_id() + "");
                        // The delete reply arrives as a MorendizhiBean, which triggers a toast and
                        // a full reload.
                        presenter.getscdz(Api.scshdz, map, MorendizhiBean.class);
                    } else if (clickType == 3) {  // 修改
                        // The edit screen gets the address object. When it closes, onResume
                        // reloads the list.
                        Intent intent = new Intent(AddressActivity.this, ModifyaddressActivity.class);
                        intent.putExtra("list", list);  // 传的地址信息
                        startActivity(intent);
                    }

                }
            });


        } else if (bean instanceof MorendizhiBean) {
            Toast.makeText(AddressActivity.this, "" + ((MorendizhiBean) bean).getMsg(), Toast.LENGTH_LONG).show();
            // 成功后 刷新重新加载数据
            init();
        } else if (bean instanceof JiarugwcBean) {
            Toast.makeText(this, ((JiarugwcBean) bean).getMsg(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        init();


    }
        // 地址这个页面进来  请求地址信息
    public void init() {
        // A new Presenter is created on each load. The earlier one is replaced by this reference.
        presenter = new Presenter(this);
        final HashMap<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("userid", ""));
        // "num" is always sent as "1" together with the user id.
        map.put("num", "1");
        presenter.getdzcx(Api.shdz, map, AddressBean.class);
    }

}
