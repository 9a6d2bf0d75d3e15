/*
 * Shows one product's detail screen. On creation it reads the goods_id extra and sends two
 * presenter requests, one for the product detail and one for the first page of reviews. Both
 * replies come back through onsuccess, which tells them apart by bean type. The detail reply fills
 * the banner, texts and image and is kept in lists. The review reply shows or hides the review
 * preview. Every clickable view shares one onClick switch, and the add-to-cart branch depends on
 * lists already holding the detail reply.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.stx.xhb.xbanner.XBanner;
import com.stx.xhb.xbanner.transformers.Transformer;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.CommoditydetailsBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.PingjiaBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommoditydetailsActivity extends AppCompatActivity implements View.OnClickListener, IView {

    private XBanner xBanner;
    /**
     * Banner image URLs in page order; the banner adapter reads from it by page position, so it is
     * filled before setData is called.
     */
    private List<String> mList;
    private Presenter presenter;
    /**
     * Read once from the launching intent, sent with every request and forwarded to the review and
     * purchase screens.
     */
    private String goodsid;
    /**
     * The "User" preferences supply userid and checkid; a missing key is read as an empty string.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Latest detail reply; null until the detail request answers, which is why the add-to-cart
     * branch checks it first.
     */
    private CommoditydetailsBean lists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commoditydetails);
        xBanner = findViewById(R.id.commodity_details_xbanner);
        fanhui = findViewById(R.id.commodity_details_fanhui);
        gouwuce = findViewById(R.id.commodity_details_gouwuce);
        dianhua = findViewById(R.id.commodity_details_dianhua);
        pingjia = findViewById(R.id.commodity_details_pingjia);
        pingtou = findViewById(R.id.commoditydetails_image);
        pingname = findViewById(R.id.commoditydetails_ping_name);
        ping = findViewById(R.id.commodity_details_text9);
        jiaru = findViewById(R.id.commodity_details_jiaru);
        name = findViewById(R.id.commodity_details_text2);
        money = findViewById(R.id.commodity_details_text);
        goumai = findViewById(R.id.commodity_details_goumai);
        ping2 = findViewById(R.id.commodity_details_text10);
        xiaoliang = findViewById(R.id.commodity_details_text4);
        tupian = findViewById(R.id.commoditydetails_tupian);
        goumai.setOnClickListener(this);
        fanhui.setOnClickListener(this);
        gouwuce.setOnClickListener(this);
        dianhua.setOnClickListener(this);
        pingjia.setOnClickListener(this);
        jiaru.setOnClickListener(this);



        // Opened before any click can happen, because the add-to-cart request reads userid and
        // checkid from it.
        sharedPreferences=getSharedPreferences("User",MODE_PRIVATE);


        // The presenter gets this activity as its IView, so every reply arrives in onsuccess.
        presenter = new Presenter(this);
//        发送预商品详情请求
        Intent intent = getIntent();
        // There is no check here: if the extra is absent, goodsid is null and goes unchanged into
        // both request maps and the forwarded intents.
        goodsid = intent.getStringExtra("goods_id");

        Log.i("goods_id", "onCreate: "+goodsid+","+sharedPreferences.getString("userid","")+","+sharedPreferences.getString("checkid",""));
        HashMap<String, String> map = new HashMap<>();
        map.put("goods_id", goodsid);
        // Passing CommoditydetailsBean as the reply type lets onsuccess pick the detail branch.
        presenter.getspxq(Api.spxq, map, CommoditydetailsBean.class);


        HashMap<String, String> maps = new HashMap<>();
        maps.put("goods_id", goodsid);
        // Only page 1 is asked for; the preview shows just the first review, and the full list is
        // paged in EvaluateActivity.
        maps.put("num", "1");
        presenter.getpingjia(Api.sppj, maps, PingjiaBean.class);
    }

    private ImageView fanhui, gouwuce,pingtou, dianhua,tupian;
    private TextView pingjia,pingname, goumai, ping,ping2, jiaru,name,money,xiaoliang;

    @Override
    public void onClick(View view) {
        // The six listeners set in onCreate all land here, dispatched by view id.
        switch (view.getId()) {
//            返回
            case R.id.commodity_details_fanhui:
                finish();
                break;
//                购物车跳转
            case R.id.commodity_details_gouwuce:
               startActivity(new Intent(this, ShoppingCartActivity.class));
                break;
//                联系客服 跳转
            case R.id.commodity_details_dianhua:
//                拨打电话的Dialog
                View view1=getLayoutInflater().inflate(R.layout.alertdialog_layout,null);
                final TextView haoma=view1.findViewById(R.id.alertdialog_haoma);
                TextView bodaText=view1.findViewById(R.id.alertdialog_boda);
                TextView quxiaoText=view1.findViewById(R.id.alertdialog_quxiao);
                // The window is styled and resized after show(), when the dialog window exists
                // with its attributes.
                final AlertDialog dialog=new AlertDialog.Builder(this).setView(view1).show();
                dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialogbg);
                Display disp = getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams bm = dialog.getWindow().getAttributes();
                Point point=new Point();
                disp.getSize(point);
                // The dialog width becomes 70% of the display width, truncated; for example, a
                // 1080 px wide display gives 756 px.
                bm.width=(int)(point.x*0.7);
                dialog.getWindow().setAttributes(bm);
                bodaText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent1=new Intent(Intent.ACTION_DIAL);
                        // The number is whatever text the dialog layout's haoma view holds;
                        // ACTION_DIAL opens the dialer with it filled in and places no call.
                        Uri data=Uri.parse("tel:"+haoma.getText().toString());
                        intent1.setData(data);
                        startActivity(intent1);
                    }
                });
                quxiaoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                break;
//                查看评价 跳转
            case R.id.commodity_details_pingjia:
                Intent intent1=new Intent(CommoditydetailsActivity.this,EvaluateActivity.class);
                // The key "goodsid" is the one EvaluateActivity reads.
                intent1.putExtra("goodsid",goodsid);
                startActivity(intent1);
                break;
//            加入购物车请求方法
            case R.id.commodity_details_jiaru:
                // Until the detail reply has arrived there is no specification to add.
                if (lists == null) break;
                HashMap<String ,String> map1=new HashMap<>();
                map1.put("user_id",sharedPreferences.getString("userid",""));
                map1.put("goods_id",goodsid);
                map1.put("check_id",sharedPreferences.getString("checkid",""));
                // Only the first specification is used; concatenating with "" turns its id into a
                // string.
                map1.put("guige_id",lists.getData().getGuige().get(0).getId()+"");
                presenter.getjrgucs(Api.jrguc,map1,JiarugwcBean.class);
                break;
//                购买  跳转
            case R.id.commodity_details_goumai:
                Intent intent = new Intent(CommoditydetailsActivity.this, SpecificationsActivity.class);
                intent.putExtra("goodsid", goodsid);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onsuccess(Object o) {
            // Each request names a different bean class, so the runtime type selects the branch.
            if (o instanceof CommoditydetailsBean) {
                final CommoditydetailsBean bean = (CommoditydetailsBean) o;
                // Stored before the views are filled so the add-to-cart click can read the first
                // specification.
                lists=bean;
                name.setText(bean.getData().getGoods_jianjie());
                // The price shown is that of the first specification.
                money.setText(bean.getData().getGuige().get(0).getGoods_money());
                ping2.setText(bean.getData().getGoods_jianjie());
                xiaoliang.setText("销量"+bean.getData().getXiaoliang());
                mList = new ArrayList<>();
                // The banner always gets three pages: goods_path, the first entry of goods_path1,
                // then goods_path2.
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
                        // Each page view is cast to ImageView and loaded from the mList entry at
                        // its position.
                        Glide.with(CommoditydetailsActivity.this).load(mList.get(position)).into((ImageView) view);
                    }
                });
                // The separate image also shows goods_path, the same picture as the first banner
                // page.
                Glide.with(this).load(bean.getData().getGoods_path()).into(tupian);
            }else if(o instanceof JiarugwcBean){
                JiarugwcBean bean=(JiarugwcBean) o;
                // The server's message is shown as is, whether the add succeeded or not.
                Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();
            }else if(o instanceof PingjiaBean){
                PingjiaBean bean=(PingjiaBean) o;
                // An empty review page hides the three preview views. Otherwise they are shown,
                // and only the first review's text is set.
                if (bean.getData().size()==0){
                    pingtou.setVisibility(View.GONE);
                    pingname.setVisibility(View.GONE);
                    ping.setVisibility(View.GONE);
                }else {
                    pingtou.setVisibility(View.VISIBLE);
                    pingname.setVisibility(View.VISIBLE);
                    ping.setVisibility(View.VISIBLE);
                    ping.setText(bean.getData().get(0).getPing_text());
                }
            }
    }
}
