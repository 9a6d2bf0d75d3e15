/*
 * Shows the details of one order. onCreate reads the order id from the launching intent and the
 * user id from the "User" preferences, then asks the Presenter for the order detail. Replies come
 * back through onsuccess, which branches on the bean type in a chain: the detail fills the screen
 * and, for states 2 to 4, starts a courier lookup; the courier reply starts a logistics lookup
 * keyed by orderon and com; the logistics reply fills the tracking text. orderon and com are
 * shared by those callbacks and the tracking button, so what that button passes depends on how far
 * the chain has got.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.KuaidiBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.OrderdetailssBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WuliuBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class OrderdetailssActivity extends AppCompatActivity implements View.OnClickListener, IView {

    private ImageView genzong, fanhui, qiche, imageView1, tupian;
    private TextView jiaqian, textView1, textView2, dianming, name, phone, xiangxi,
            kuaidi, goodsname, shuliang, ordersn, time, jine, zhuangtai, shifu, yunqian;
    private Button kefu, tuikuan;
    private SharedPreferences sharedPreferences;
    private Presenter presenter;
    /**
     * id comes from the intent. orderon is set by the detail reply and com by the courier reply.
     */
    private int id;
    private String orderon,com;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdetailss);

        genzong = (ImageView) findViewById(R.id.orderdetailss_genzong);
        tuikuan = (Button) findViewById(R.id.orderdetailss_tuikuan);
        fanhui = (ImageView) findViewById(R.id.orderdetailss_fanhui);

        textView1 = (TextView) findViewById(R.id.orderdetailss_text);
        textView2 = (TextView) findViewById(R.id.orderdetailss_text2);
        // imageView1 is bound to the same view as genzong, so hiding imageView1 also hides the
        // tracking button.
        imageView1 = (ImageView) findViewById(R.id.orderdetailss_genzong);

        dianming = (TextView) findViewById(R.id.orderdetailss_dianming);
        // qiche is bound to orderdetailss_tupian and receives the goods image. tupian is bound to
        // orderdetailss_image and receives the status image.
        qiche = (ImageView) findViewById(R.id.orderdetailss_tupian);
        name = (TextView) findViewById(R.id.orderdetailss_name);
        phone = (TextView) findViewById(R.id.orderdetailss_phone);
        xiangxi = (TextView) findViewById(R.id.orderdetailss_xiangxi);
        kefu = (Button) findViewById(R.id.orderdetailss_kefu);

        kuaidi = (TextView) findViewById(R.id.orderdetailss_kuaidi);
        tupian = (ImageView) findViewById(R.id.orderdetailss_image);
        goodsname = (TextView) findViewById(R.id.orderdetailss_goodsname);
        jiaqian = (TextView) findViewById(R.id.orderdetailss_jiage);
        shuliang = (TextView) findViewById(R.id.orderdetailss_shuliang);
        yunqian = (TextView) findViewById(R.id.orderdetailss_text8);
        ordersn = (TextView) findViewById(R.id.orderdetailss_text9);
        time = (TextView) findViewById(R.id.orderdetailss_time);
        jine = (TextView) findViewById(R.id.orderdetailss_jine);
        zhuangtai = (TextView) findViewById(R.id.orderdetailss_zhuangtai);

        genzong.setOnClickListener(this);
        tuikuan.setOnClickListener(this);
        kefu.setOnClickListener(this);
        fanhui.setOnClickListener(this);

        // The same private store supplies both checkname, the shop name shown below, and userid
        // for the request.
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);

        dianming.setText(sharedPreferences.getString("checkname", ""));
        presenter = new Presenter(this);
        String order_id = getIntent().getStringExtra("order_id");
        // Integer.parseInt throws NumberFormatException if the "order_id" extra is missing or not
        // a plain integer, so callers must pass a numeric string.
        id = Integer.parseInt(order_id);
        HashMap<String, String> map = new HashMap<>();
        // When no userid is stored, the empty default is sent as the user_id.
        map.put("user_id", sharedPreferences.getString("userid", ""));
        // The id goes back to a string after parsing, so an extra of "0042" is sent as "42".
        map.put("order_id", id + "");
        Log.i("hahahha", "onCreate: " + id + sharedPreferences.getString("userid", ""));
        // onsuccess handles the OrderdetailssBean named here. Nothing else on the screen is filled
        // until that reply arrives.
        presenter.getddxq(Api.ddxq, map, OrderdetailssBean.class);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.orderdetailss_fanhui:
                finish();
                break;
            // orderon stays null until the detail response arrives. com stays null until the
            // courier lookup returns, which happens only in states 2 to 4.
            case R.id.orderdetailss_genzong:
                Intent intent = new Intent(this, TrackingordersActivity.class);
                intent.putExtra("orderon",orderon);
                intent.putExtra("com",com);
                startActivity(intent);
                break;
            case R.id.orderdetailss_tuikuan:
                startActivity(new Intent(this, RefundActivity.class));
                break;
            case R.id.orderdetailss_kefu:
                // The dialog has no parent view. The number to dial is whatever the layout's
                // alertdialog_haoma text holds when the user taps dial.
                final View view2 = getLayoutInflater().inflate(R.layout.alertdialog_layout, null);

                final TextView haoma = (TextView) view2.findViewById(R.id.alertdialog_haoma);
                TextView boda = (TextView) view2.findViewById(R.id.alertdialog_boda);
                TextView quxiao = (TextView) view2.findViewById(R.id.alertdialog_quxiao);

                final AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setView(view2)
                        .show();
                alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogbg);
                Display display = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams layoutParams = alertDialog.getWindow().getAttributes();
                Point size = new Point();
                display.getSize(size);
                // The dialog takes 70% of the display width; on a 1080 px wide screen that is
                // (int) 756.0 = 756 px. The width is set after show(), when the dialog window is
                // in use.
                layoutParams.width = (int) (size.x * 0.7);

                alertDialog.getWindow().setAttributes(layoutParams);

                boda.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1 = new Intent(Intent.ACTION_DIAL);
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        intent1.setData(Uri.parse("tel:" + haoma.getText().toString()));
                        startActivity(intent1);
                    }
                });

                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.dismiss();
                    }
                });
                break;
        }
    }


    @Override
    public void onsuccess(Object obj) {

        // Replies are told apart only by their bean class; each class starts the next request in
        // the chain.
        if (obj instanceof OrderdetailssBean) {
            OrderdetailssBean orderdetailssBean = (OrderdetailssBean) obj;
            orderon = orderdetailssBean.getData().getOrder_on();
            Toast.makeText(OrderdetailssActivity.this, orderdetailssBean.getMsg() + "", Toast.LENGTH_LONG).show();
            ordersn.setText("订单编号:" + orderdetailssBean.getData().getOrder_sn());
            time.setText("创建时间:" + orderdetailssBean.getData().getCreatetime());
            name.setText(orderdetailssBean.getData().getUser_name());
            phone.setText(orderdetailssBean.getData().getUser_phone());
            xiangxi.setText(orderdetailssBean.getData().getUser_address());
            // Only the first entry of getFu() is read, here and in the lines below, so the reply
            // must carry at least one goods entry.
            jine.setText(orderdetailssBean.getData().getFu().get(0).getGoods_money());
            yunqian.setText("实付款(含运费)：￥" + orderdetailssBean.getData().getFu().get(0).getGoods_money());

            Glide.with(this).load(orderdetailssBean.getData().getFu().get(0).getGoods().getGoods().getGoods_path()).into(qiche);
            goodsname.setText(orderdetailssBean.getData().getFu().get(0).getGoods().getGoods().getGoods_name());
            jiaqian.setText(orderdetailssBean.getData().getFu().get(0).getGoods_money());
            shuliang.setText(orderdetailssBean.getData().getFu().get(0).getGoods_num() + "");
            //0待付款1待发货2待收货3交易成功4申请退货
            if (orderdetailssBean.getData().getZhifu_state() == 0) {
                // Unpaid orders hide the tracking text and tracking button and remove the refund
                // button from the layout.
                Glide.with(this).load(R.mipmap.jiaoyiguanbi).into(tupian);
                zhuangtai.setText("未支付.请去支付");
                textView1.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.INVISIBLE);
                imageView1.setVisibility(View.INVISIBLE);
                tuikuan.setVisibility(View.GONE);
            } else if (orderdetailssBean.getData().getZhifu_state() == 1) {
                // Awaiting shipment keeps the tracking views hidden and is the only state that
                // shows the refund button.
                Glide.with(this).load(R.mipmap.yifahuo).into(tupian);
                zhuangtai.setText("等待卖家发货");
                textView1.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.INVISIBLE);
                imageView1.setVisibility(View.INVISIBLE);
                tuikuan.setVisibility(View.VISIBLE);
            } else if (orderdetailssBean.getData().getZhifu_state() == 2) {
                // States 2, 3 and 4 each start the courier lookup with the order's transfer_com,
                // turned into a string by + "".
                HashMap<String, String> map = new HashMap<>();
                map.put("kuai", orderdetailssBean.getData().getTransfer_com() + "");
                presenter.getkuaidi(Api.kuaidi, map, KuaidiBean.class);
                Glide.with(this).load(R.mipmap.yifahuo).into(tupian);
                zhuangtai.setText("等待收货");
                tuikuan.setVisibility(View.GONE);
            } else if (orderdetailssBean.getData().getZhifu_state() == 3) {
                HashMap<String, String> map = new HashMap<>();
                map.put("kuai", orderdetailssBean.getData().getTransfer_com() + "");
                presenter.getkuaidi(Api.kuaidi, map, KuaidiBean.class);
                Glide.with(this).load(R.mipmap.jiaoyichenggong).into(tupian);
                zhuangtai.setText("交易完成");
                tuikuan.setVisibility(View.GONE);
            } else if (orderdetailssBean.getData().getZhifu_state() == 4) {
                HashMap<String, String> map = new HashMap<>();
                map.put("kuai", orderdetailssBean.getData().getTransfer_com() + "");
                presenter.getkuaidi(Api.kuaidi, map, KuaidiBean.class);
                Glide.with(this).load(R.mipmap.jiaoyichenggong).into(tupian);
                zhuangtai.setText("售后");
                textView1.setVisibility(View.INVISIBLE);
                textView2.setVisibility(View.INVISIBLE);
                imageView1.setVisibility(View.INVISIBLE);
            }

        } else if (obj instanceof KuaidiBean) {

            KuaidiBean kuaidiBean = (KuaidiBean) obj;
            // com is kept so the tracking button can pass it to TrackingordersActivity.
            com = kuaidiBean.getCom();
            HashMap<String, String> map = new HashMap<>();
            map.put("order_on", orderon);
            map.put("com", kuaidiBean.getCom());
            presenter.getwuliu(Api.wuliu, map, WuliuBean.class);

        } else if (obj instanceof WuliuBean) {

            WuliuBean wuliuBean = (WuliuBean) obj;
            // The courier name is shown even when the logistics list below is empty.
            kuaidi.setText(wuliuBean.getName());
            // Only the first logistics entry is shown; a parcel with no entries yet shows none.
            if (!wuliuBean.getData().isEmpty()) {
                textView1.setText(wuliuBean.getData().get(0).getContext());
                textView2.setText(wuliuBean.getData().get(0).getTime());
            }

        }
    }
}
