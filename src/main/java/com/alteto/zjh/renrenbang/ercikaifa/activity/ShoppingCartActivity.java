/*
 * Shows the user's cart from a server reply, keeps the footer's total price and checked quantity
 * in step with the row checkboxes, and turns the checked rows into an order request. init sends
 * the cart query through the Presenter, and onsuccess tells replies apart by their class. A cart
 * reply replaces list and feeds the adapter. A single-item reply after a row delete shows its
 * message and reloads the cart. An order reply opens order confirmation or address entry, chosen
 * by its code. Row events come back from the adapter through a callback that is installed on each
 * cart reply, and every handler reads the same list field.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ShoppingAdapters;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBeans;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShoppingCartBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.TijiaoBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, IView {
    private RecyclerView recyclerView;
    private CheckBox checkBox;
    private TextView text, name;
    private Button but;
    private ShoppingAdapters shoppingAdapters;
    private Presenter presenter;
    /**
     * Holds the ids stored under "userid" and "checkid" that every request here sends, and the
     * display name under "checkname".
     */
    private SharedPreferences sharedPreferences;
    // Empty until the cart reply arrives, so select-all and checkout act on no lines.
    private List<ShoppingCartBean.DataBean> list = new ArrayList<>();
    /**
     * Rebuilt on each checkout click to hold only the checked rows that the order is built from.
     */
    private ArrayList<ShoppingCartBean.DataBean> lists;
    private ImageView fanhui;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shoppingcart);
        recyclerView = (RecyclerView) findViewById(R.id.shopping_cart_recyclerview);
        checkBox = (CheckBox) findViewById(R.id.shopping_cart_checkbox);
        text = (TextView) findViewById(R.id.shopping_cart_text);
        name = (TextView) findViewById(R.id.item_text);
        but = (Button) findViewById(R.id.shopping_cart_but);
        fanhui = (ImageView) findViewById(R.id.shopping_cart_image);
        checkBox.setOnClickListener(this);
        but.setOnClickListener(this);
        fanhui.setOnClickListener(this);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);
        name.setText(sharedPreferences.getString("checkname", ""));
        init();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setLayoutManager(manager);
        shoppingAdapters = new ShoppingAdapters(this);
        recyclerView.setAdapter(shoppingAdapters);
    }

    /**
     * Asks the server for the stored user's cart, passing the reply class so the parsed reply
     * reaches onsuccess as a ShoppingCartBean. It runs from onCreate, from onResume and after each
     * row delete, so the list is fetched again whenever the screen returns or changes.
     */
    public void init() {
        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("userid", ""));
        map.put("check_id", sharedPreferences.getString("checkid", ""));
        presenter.getgwccx(Api.gwccx, map, ShoppingCartBean.class);
    }

    //全选调用的方法
    private void qianxian(boolean checked) {
        // Sets every on-shelf row (xia_state 0) to the given state and sums price × quantity over
        // those rows. Rows with any other state keep their flag and each shows its own toast, so
        // two such rows give two toasts.
        double money = 0.0;
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getXia_state() == 0) {
                list.get(i).getGoods().setIschecked(checked);
                // BigDecimal keeps each step exact in decimal before converting back to double:
                // adding 2.5 × 3 to 1.0 gives 8.5, and 0.1 × 3 gives 0.3 rather than
                // 0.30000000000000004.
                money = BigDecimal.valueOf(money).add(BigDecimal.valueOf(list.get(i).getGuige().getGoods_money()).multiply(BigDecimal.valueOf(list.get(i).getGoods_num()))).doubleValue();
                num += list.get(i).getGoods_num();
            } else {
                Toast.makeText(this, "该商品已下架，或库存不足，无法购买", Toast.LENGTH_LONG).show();
            }

        }
        // The sum is computed in both cases but shown only when checking; unchecking resets the
        // footer to zero.
        if (checked) {
            text.setText("合计:" + money);
            but.setText("结算(" + num + ")");
        } else {
            text.setText("合计:" + 0.0);
            but.setText("结算(" + 0 + ")");
        }

        shoppingAdapters.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_cart_checkbox:
                // The box's new state decides whether all on-shelf rows are checked or cleared.
                qianxian(checkBox.isChecked());
                shoppingAdapters.notifyDataSetChanged();
                break;
            case R.id.shopping_cart_but:
                lists = new ArrayList<>();
                //将选中的商品添加到一个集合中
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getGoods().isIschecked()) {
                        lists.add(list.get(i));
                    }
                }
                //决定结算按钮的点击
                if (lists.size() != 0) {
                    List<TijiaoBean> tijiaoBeanList = new ArrayList<>();
                    List<String> idlist = new ArrayList<>();
                    double m = 0.0;
                    int num = 0;
                    for (int i = 0; i < lists.size(); i++) {
                        // Totals come from the checked rows alone: rows at 2.5 × 2 and 4 × 1 give
                        // m = 9.0 and num = 3, which are sent as money and num.
                        m = BigDecimal.valueOf(m).add(BigDecimal.valueOf(lists.get(i).getGuige().getGoods_money()).multiply(BigDecimal.valueOf(lists.get(i).getGoods_num()))).doubleValue();
                        num += lists.get(i).getGoods_num();
                    }

                    // Each checked row becomes one TijiaoBean of goods id, quantity and spec id,
                    // and its cart row id goes into a second list. Both lists are sent as JSON
                    // arrays under goods and gou_id.
                    for (int i = 0; i < lists.size(); i++) {
                        tijiaoBeanList.add(new TijiaoBean(lists.get(i).getGoods().getGoods_id() + "", lists.get(i).getGoods_num() + "", lists.get(i).getGuige().getId() + ""));
                        idlist.add(lists.get(i).getId() + "");
                    }
                    HashMap<String, String> map = new HashMap<>();
                    String goods = new Gson().toJson(tijiaoBeanList);
                    String id = new Gson().toJson(idlist);
                    map.put("user_id", sharedPreferences.getString("userid", ""));
                    map.put("check_id", sharedPreferences.getString("checkid", ""));
                    map.put("money", m + "");
                    map.put("num", num + "");
                    map.put("goods", goods);
                    map.put("gou_id", id);
                    Log.i("userid", "onClick: " + sharedPreferences.getString("userid", "") + "," + sharedPreferences.getString("checkid", ""));
                    // The reply comes back to onsuccess as a JiarugwcBeans.
                    presenter.getddscs(Api.scdd, map, JiarugwcBeans.class);
                } else {
                    Toast.makeText(this, "您还没有选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shopping_cart_image:
                finish();
                break;
        }
    }

    @Override
    public void onsuccess(Object object) {
        if (object instanceof ShoppingCartBean) {
            final ShoppingCartBean shoppingCartBean = (ShoppingCartBean) object;
            // Replaces the rows with the reply's data; every handler in this class reads the rows
            // through this field.
            list = shoppingCartBean.getData();
            shoppingAdapters.setlist(shoppingCartBean.getData());
            // A fresh callback is installed on every cart reply. It reads list when it is called,
            // so it sees the latest rows.
            shoppingAdapters.setShoppingdapters(new ShoppingAdapters.Shoppinginterface() {
                @Override
                public void callback(ShoppingCartBean.DataBean dataBean, int postion, int clickType) {
                    // Types 1 and 2 recompute the footer from the checked rows and check
                    // select-all only when the checked quantity equals the whole cart's quantity.
                    // For example, rows of 2 and 3 with only the first checked give num 2 and pum
                    // 5, so the box clears. An empty cart gives 0 and 0, so the box is checked.
                    if (clickType == 1 || clickType == 2) {
                        double m = 0.0;
                        int num = 0;
                        int pum = 0;
                        for (int i = 0; i < list.size(); i++) {
                            pum += list.get(i).getGoods_num();
                            if (list.get(i).getGoods().isIschecked()) {
                                m = BigDecimal.valueOf(m).add(BigDecimal.valueOf(list.get(i).getGuige().getGoods_money()).multiply(BigDecimal.valueOf(list.get(i).getGoods_num()))).doubleValue();
                                num += list.get(i).getGoods_num();
                            }

                        }
                        if (num < pum) {
                            checkBox.setChecked(false);
                        } else {
                            checkBox.setChecked(true);
                        }
                        text.setText("合计：" + m);
                        but.setText("去结算(" + num + ")");
                    } else if (clickType == 3) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("user_id", sharedPreferences.getString("userid", ""));
                        map.put("gou_id", list.get(postion).getId() + "");
                        presenter.getgwcdel(Api.scgwc, map, JiarugwcBean.class);
                    }

                }


            });

        } else if (object instanceof JiarugwcBean) {
            JiarugwcBean jiarugwcBean = (JiarugwcBean) object;
            Toast.makeText(this, jiarugwcBean.getMsg() + "", Toast.LENGTH_LONG).show();
            // Reloading drops the deleted row so the list matches the server.
            init();
        } else if (object instanceof JiarugwcBeans) {
            JiarugwcBeans jiarugwcBean = (JiarugwcBeans) object;
            Toast.makeText(this, jiarugwcBean.getMsg() + "", Toast.LENGTH_LONG).show();

            // Code 201 opens order confirmation with the reply data as a string and c set to "1".
            // Code 202 opens address entry, and any other code only shows the message.
            if (jiarugwcBean.getCode().equals("201")) {
                Intent intent = new Intent(ShoppingCartActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("c", "1");
                intent.putExtra("data", jiarugwcBean.getData() + "");
                startActivity(intent);
            } else if (jiarugwcBean.getCode().equals("202")) {
                Intent intent = new Intent(ShoppingCartActivity.this, AddAddresssActivity.class);
                startActivity(intent);
            }

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after onCreate, so the cart is fetched again each time the screen
        // becomes visible, for example after coming back from order confirmation.
        init();
    }
}
