/*
 * Shows one product's images, name and per-spec price, lets the user pick a spec and a quantity,
 * and either adds the product to the cart or orders it directly. onCreate reads goodsid from the
 * launching intent and requests the product details. onsuccess fills the views, builds one tag per
 * spec and defaults the chosen spec to the first one. Tag clicks update guige and moneys, which
 * the cart and buy handlers read, so those values only hold real data after the detail reply has
 * arrived. Order replies go to order confirmation or address entry depending on their code.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.CommoditydetailsBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBeans;
import com.alteto.zjh.renrenbang.ercikaifa.bean.TijiaoBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpecificationsActivity extends AppCompatActivity implements IView {
    private XBanner xBanner;
    private TextView money, jiaru, goumai;
    private List<String> mList;
    private Presenter presenter;
    private ImageView imageView;
    private TagFlowLayout tagFlowLayout;
    private EditText editText;
    private TextView jian;
    private TextView jia;
    private String goodsid;
    private SharedPreferences sharedPreferences;
    private TextView name;
    private List<String> lists;
    private List<TijiaoBean> beans = new ArrayList<>();
    /**
     * Unit price of the chosen spec, parsed from the reply's string price; it stays 0.0 until the
     * details arrive.
     */
    private double moneys;
    /**
     * Quantity driven by the plus and minus buttons, starting at 1. Typing into the field does not
     * change it, so pressing plus after typing 5 continues from the last button value.
     */
    private int num = 1;
    /**
     * Id of the chosen spec; it stays 0 until the details arrive.
     */
    private int guige;
    /**
     * Total and quantity of the last buy-now, both set just before the order request is sent.
     */
    private double jine = 0.0;
    private int purchaseCount = 0;
    private List<String> taglist = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_specifications);
        // Keeps the keyboard closed when the screen opens, even though the quantity field can take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        xBanner = (XBanner) findViewById(R.id.specifi_cations_xbanner);
        imageView = (ImageView) findViewById(R.id.specifi_cations_imageview);
        money = (TextView) findViewById(R.id.specifi_cations_money);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.flow);
        jiaru = (TextView) findViewById(R.id.specifi_cations_jiaru);
        goumai = (TextView) findViewById(R.id.specifi_cations_goumai);
        editText = (EditText) findViewById(R.id.specificaton_edit);
        jian = (TextView) findViewById(R.id.specificaton_jian);
        jia = (TextView) findViewById(R.id.specificaton_jia);
        name = (TextView) findViewById(R.id.specifi_cations_name);
        sharedPreferences = getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);
        // The only parameter of the detail request; the same id is also sent in the cart and order
        // requests.
        goodsid = getIntent().getStringExtra("goodsid");
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        presenter.getspxqs(Api.spxq, map, CommoditydetailsBean.class);

        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1: pressing minus at 1 only shows a toast.
                if (num > 1) {
                    num--;
                    editText.setText(num + "");
                } else {
                    Toast.makeText(SpecificationsActivity.this, "亲，不能再减了！", Toast.LENGTH_SHORT).show();
                }

            }
        });
        jia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                num++;
                editText.setText(num + "");
            }
        });
        jiaru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the chosen spec to the cart without a quantity, sending only the user,
                // goods, check and spec ids. The JiarugwcBean reply is only shown as a toast.
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("user_id", sharedPreferences.getString("userid", ""));
                map1.put("goods_id", goodsid);
                map1.put("check_id", sharedPreferences.getString("checkid", ""));
                map1.put("guige_id", guige + "");
                presenter.getjrgucsss(Api.jrguc, map1, JiarugwcBean.class);
            }
        });
        goumai.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int number;
                try {
                    // The quantity is read from the field's text rather than num, so a typed value
                    // is used; empty or non-numeric text shows a prompt and sends nothing.
                    number = Integer.parseInt(editText.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(SpecificationsActivity.this, "请输入购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Total is unit price × quantity in BigDecimal: a spec at 12.5 bought 3 times
                // sends money 37.5 and num 3.
                jine = BigDecimal.valueOf(moneys).multiply(BigDecimal.valueOf(number)).doubleValue();
                purchaseCount = number;
                // only the current item is submitted
                beans.clear();
                beans.add(new TijiaoBean(goodsid, number + "", guige + ""));
                HashMap<String, String> map = new HashMap<String, String>();
                String goods = new Gson().toJson(beans);
                map.put("user_id", sharedPreferences.getString("userid", ""));
                map.put("check_id", sharedPreferences.getString("checkid", ""));
                map.put("money", jine + "");
                map.put("num", purchaseCount + "");
                map.put("goods", goods);
                // The JiarugwcBeans reply is handled in onsuccess.
                presenter.getddsc(Api.scdd, map, JiarugwcBeans.class);
            }
        });
    }

    @Override
    public void onsuccess(Object object) {
        if (object instanceof CommoditydetailsBean) {

            // Expects at least one spec: the first spec sets the shown price, moneys and guige,
            // which matches the tag preselected below.
            final CommoditydetailsBean bean = (CommoditydetailsBean) object;
            Glide.with(this).load(bean.getData().getGoods_path()).into(imageView);
            money.setText(bean.getData().getGuige().get(0).getGoods_money() + "");
            name.setText(bean.getData().getGoods_name());
            moneys = Double.parseDouble(bean.getData().getGuige().get(0).getGoods_money());
            guige = bean.getData().getGuige().get(0).getId();
            final LayoutInflater mInflater = LayoutInflater.from(this);
            List<String> data = new ArrayList<>();

            for (int i = 0; i < bean.getData().getGuige().size(); i++) {
                data.add(bean.getData().getGuige().get(i).getGoods_guige());

            }

            // Tags are built in the same order as getGuige(), so a tag's position indexes straight
            // into that list in onTagClick.
            TagAdapter tagAdapter = new TagAdapter<String>(data) {
                @Override
                public View getView(FlowLayout parent, int position, String o) {
                    TextView textView = (TextView) mInflater.inflate(R.layout.tv, tagFlowLayout, false);
                    textView.setText(o);

                    return textView;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
            // Preselecting the first tag keeps the highlighted tag consistent with the guige and
            // moneys set above.
            tagAdapter.setSelectedList(0);
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {

                    guige = bean.getData().getGuige().get(position).getId();
                    moneys = Double.parseDouble(bean.getData().getGuige().get(position).getGoods_money());
                    money.setText(bean.getData().getGuige().get(position).getGoods_money() + "");
                    return false;
                }
            });
            // The banner pages are the main image, the first entry of goods_path1 and goods_path2.
            // loadBanner loads mList at the page position with Glide.
            mList = new ArrayList<>();
            mList.add(bean.getData().getGoods_path());
            mList.add(bean.getData().getGoods_path1().get(0));
            mList.add(bean.getData().getGoods_path2());
            xBanner.setData(mList, null);
            xBanner.setPageTransformer(Transformer.Default);
            xBanner.setPageChangeDuration(4000);
            xBanner.setPointsIsVisible(false);
            xBanner.setmAdapter(new XBanner.XBannerAdapter() {
                @Override
                public void loadBanner(XBanner banner, Object model, View view, int position) {
                    Glide.with(SpecificationsActivity.this).load(mList.get(position)).into(((ImageView) view));
                }
            });
        } else if (object instanceof JiarugwcBeans) {
            JiarugwcBeans jiarugwcBean = (JiarugwcBeans) object;
            Toast.makeText(SpecificationsActivity.this, jiarugwcBean.getMsg(), Toast.LENGTH_LONG).show();

            // Code 201 opens order confirmation with the reply data and c set to "1". Code 202
            // opens address entry, and any other code only shows the message.
            if (jiarugwcBean.getCode().equals("201")) {
                Intent intent = new Intent(SpecificationsActivity.this, ConfirmOrderActivity.class);
                intent.putExtra("c", "1");
                intent.putExtra("data", jiarugwcBean.getData() + "");
                startActivity(intent);
            } else if (jiarugwcBean.getCode().equals("202")) {
                Intent intent = new Intent(SpecificationsActivity.this, AddAddresssActivity.class);
                startActivity(intent);
            }
        } else if (object instanceof JiarugwcBean) {
            JiarugwcBean jiarugwcBean = (JiarugwcBean) object;
            Toast.makeText(SpecificationsActivity.this, jiarugwcBean.getMsg(), Toast.LENGTH_LONG).show();
        }

    }
}
