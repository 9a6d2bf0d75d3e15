/*
 * Confirms and pays for one order. On creation it reads the order type from the "c" extra and the
 * order id from "data", then requests the order details. The details reply fills the address,
 * total and item list and is stored in list, which unlocks the other clicks. The pay button opens
 * a DialogIos: choice "1" requests WeChat prepay parameters and choice "2" requests Alipay order
 * info. The WeChat reply is turned into a PayReq, while the Alipay reply runs PayTask on a worker
 * thread and posts its result to mHandler for a toast on the main thread.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.ConfirmOrderAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.AddressBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.OrderxiangqingBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.zhifuBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.model.PayInfo;
import com.alteto.zjh.renrenbang.model.PayResult;
import com.alteto.zjh.renrenbang.utils.DialogIos;

import java.util.HashMap;
import java.util.Map;

public class ConfirmOrderActivity extends AppCompatActivity implements View.OnClickListener, IView {

    private AddressBean.DataBean dizhi;
    /**
     * Order detail from the last reply; null until it arrives, and onClick reads its order id and
     * order sn.
     */
    private OrderxiangqingBean.DataBean list;
    private SharedPreferences sharedPreferences;
    /**
     * Taken from the "data" extra, sent as order_id and forwarded to the address screen.
     */
    private String orderid;
    private Presenter presenter;
    /**
     * Parsed from the "c" extra, so the launching intent must carry it as a decimal string or
     * parseInt throws; 3 triggers refresh.
     */
    private int orderType;
    private LinearLayoutManager linearLayoutManager;
    private ConfirmOrderAdapter confirmOrderAdapter;
    private String ordersn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.avtivity_confirmorder);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tianjia = findViewById(R.id.confirmorder_tianjia);
        fanhui = findViewById(R.id.confirmorder_fanhui);
        dingdan = findViewById(R.id.confirmorder_dingdan);
        heji = findViewById(R.id.confirmorder_heji);

        name=findViewById(R.id.confirmorder_dizhi_text1);
        time=findViewById(R.id.confirmorder_dizhi_text2);
        xiangxi=findViewById(R.id.confirmorder_dizhi_text3);
        dianpuname=findViewById(R.id.confirmorder_dianpu_name);
        recyclerView=findViewById(R.id.confirmorder_recyclerview);
        relativeLayout=findViewById(R.id.confirmorder_relatives);
        relativeLayout.setOnClickListener(this);
        tianjia.setOnClickListener(this);
        fanhui.setOnClickListener(this);
        dingdan.setOnClickListener(this);
        presenter = new Presenter(this);
        sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        // The shop name comes from the "checkname" preference, not from the order reply.
        dianpuname.setText(sharedPreferences.getString("checkname",""));
        Intent intent = getIntent();
        orderType = Integer.parseInt(intent.getStringExtra("c"));
        orderid = intent.getStringExtra("data");

        Log.i("hahahah", "onCreate: "+orderid);
        // refresh only calls init, so for order type 3 the detail request goes out twice.
        init();
            if (orderType == 3) {
            refresh();
            }
            // Only the layout manager is set here; the adapter is attached when the detail reply
            // arrives.
            linearLayoutManager=new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
    }
    /**
     * Sends the order-detail request with userid from preferences and the intent's order id; the
     * reply arrives in onsuccess as OrderxiangqingBean.
     */
    public void init(){
        HashMap<String,String> map=new HashMap<>();
        map.put("user_id",sharedPreferences.getString("userid",""));
        map.put("order_id",orderid);
        Log.i("hahahah", "onCreate: "+orderid);
        presenter.getddxqs(Api.ddxq,map,OrderxiangqingBean.class);

    }
    private ImageView fanhui;
    private TextView dingdan;
    private RelativeLayout relativeLayout;
    private ImageView tianjia;
    private TextView heji,name,time,xiangxi,dianpuname;
    private RecyclerView recyclerView;
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Paying and changing the address read the order details: until they arrive, only back acts.
        if (list == null && id != R.id.confirmorder_fanhui) return;
        if (id == R.id.confirmorder_dingdan) {
            //            直接下单的请求方法
            final DialogIos dialogIos=new DialogIos(this);
            dialogIos.SetOnCLickListen(new DialogIos.OnclickItemListen() {
                @Override
                public void OnitemClick(String itemText) {
                    if ("1".equals(itemText)){
                        HashMap<String,String > map=new HashMap<>();
                        // The order id is taken from the reply, not from the intent's orderid
                        // field.
                        map.put("order_id",""+list.getOrder_id());
                        presenter.getzhifus(Api.zhifu,map,zhifuBean.class);
                        // The dialog is cancelled only after the payment request has been sent.
                        dialogIos.cancel();
                    }else if ("2".equals(itemText)){
                        HashMap<String,String> map=new HashMap<>();
                        map.put("order_sn",list.getOrder_sn());
                        presenter.getzhifubao(Api.zhifubao,map,PayInfo.class);
                        dialogIos.cancel();
                    }
                }
            });
            dialogIos.show();
            //            返回跳转
        } else if (id == R.id.confirmorder_fanhui) {
            finish();
//            添加地址跳转
        }else if (id==R.id.confirmorder_relatives){
            Intent intent=new Intent(ConfirmOrderActivity.this,AddressActivity.class);
            intent.putExtra("dizhi","2");
            // The order sn comes from the reply, while orderid is the value from the intent.
            intent.putExtra("ordersn",list.getOrder_sn());
            intent.putExtra("orderid",orderid);
            startActivity(intent);
        }
    }

    @Override
    public void onsuccess(Object o) {
        Log.i("hahahah", "onCreate: "+o);
        if (o instanceof OrderxiangqingBean){
            OrderxiangqingBean bean =(OrderxiangqingBean)o;
            // Setting list unlocks the pay and address clicks.
            list=bean.getData();
            ordersn=bean.getData().getOrder_sn();
            heji.setText("合计："+list.getMoney());
            name.setText(bean.getData().getUser_name());
            time.setText(bean.getData().getUser_phone());
            xiangxi.setText(bean.getData().getUser_address());
            // A new adapter is built from the whole detail object on every reply, replacing any
            // earlier one.
            confirmOrderAdapter=new ConfirmOrderAdapter(list,this);
            recyclerView.setAdapter(confirmOrderAdapter);
        } else if (o instanceof JiarugwcBean) {
            JiarugwcBean bean = (JiarugwcBean) o;
            Toast.makeText(this, bean.getMsg(), Toast.LENGTH_LONG).show();

        } else if (o instanceof zhifuBean) {
//        初始化微信支付的方式
            zhifuBean bean = (zhifuBean) o;
            // Resets the static App.isShop flag to 0 before WeChat payment starts.
            App.isShop = 0;
            IWXAPI api;
            api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            PayReq payReq = new PayReq();
            payReq.appId = bean.getAppid();
            payReq.partnerId = bean.getPartnerid();
            payReq.prepayId = bean.getPrepayid();
            // The timestamp is turned into a string by concatenation, because the PayReq fields
            // are strings.
            payReq.timeStamp = bean.getTimestamp() + "";
            payReq.nonceStr = bean.getNoncestr();
            // packageValue is the fixed text "Sign=WXPay" rather than a value from the reply.
            payReq.packageValue = "Sign=WXPay";
            payReq.sign = bean.getSign();
            api.sendReq(payReq);
        }else if (o instanceof PayInfo){
            showZhifubaomsg((PayInfo) o);
        }
    }
    @SuppressLint("HandlerLeak")
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case SDK_PAY_FLAG:{
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_LONG).show();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(ConfirmOrderActivity.this, "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Tags messages carrying an Alipay result; any other what value falls into the default case
     * and is ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    public void showZhifubaomsg(final PayInfo payInfo){
        // Only a reply code of 0 starts payment; any other code does nothing and shows nothing.
        if(payInfo.getCode()==0){
            final Runnable payRunnable=new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on this separate thread
                    // rather than the main thread.
                    PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                    Map<String,String> result = alipay.payV2(payInfo.getInfo(), true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result is handed back to the main thread through mHandler.
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }
    /**
     * Requests the order details again through init.
     */
    public void refresh() {
        init();
    }
}
