/*
 * Shows one supply posting passed in through the intent and lets the user either accept it by
 * paying or, in the other mode, take it down. The "type" extra given to launch decides which of
 * the two bottom bars is visible. Accepting opens a dialog whose choice is stored in type before
 * the presenter is asked to accept the order. getNum relies on that stored choice to start a
 * WeChat, Alipay or wallet payment for the amount shown in tvPay. Alipay results are produced on a
 * worker thread and handed to mHandler, so the toast is shown on the main thread.
 */
package com.alteto.zjh.renrenbang.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.AuthResult;
import com.alteto.zjh.renrenbang.model.NeedorderInfo;
import com.alteto.zjh.renrenbang.model.PayInfo;
import com.alteto.zjh.renrenbang.model.PayResult;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.model.WechatpayInfo;
import com.alteto.zjh.renrenbang.present.SupplyDetailPresent;
import com.alteto.zjh.renrenbang.utils.DialogIos;

import java.util.Map;

public class SupplyDetailActivity extends XActivity<SupplyDetailPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_releasetime)
    TextView tvReleasetime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Current user's id from the "User" preferences; it is an empty string when none is stored,
     * and is sent to the presenter as is.
     */
    String uid;
    /**
     * Posting shown on this screen, taken from the "sp" parcelable extra; when it is absent the
     * views are left unfilled, but both click paths still read its id.
     */
    SpecialtyInfo.InfoBean infoBean;
    @BindView(R.id.ll_acceptorder)
    LinearLayout llAcceptorder;
    @BindView(R.id.ll_lowerframe)
    LinearLayout llLowerframe;
    /**
     * Screen mode from the "type" extra: "1" shows the take-down bar and "2" shows the accept bar.
     */
    String types;
    private IWXAPI api;
    /**
     * Payment channel picked in the accept dialog ("1" WeChat, "2" Alipay, "3" wallet, as getNum
     * maps them); it is null until a choice is made.
     */
    String type;
    /**
     * Message what codes that mHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static final int PERMISSIONS_REQUEST_CODE = 1002;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may show toasts even though the payment result comes from a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        getvDelegate().toastShort("支付成功");
                    } else {
                        getvDelegate().toastShort("支付失败");
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        getvDelegate().toastShort("授权成功");

                    } else {
                        // 其他状态值则为授权失败
                        getvDelegate().toastShort("授权失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same "User" preferences file and "userid" key that SureOrderActivity and
        // UploadingGoodsActivity read.
        SharedPreferences userinfo = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = userinfo.getString("userid", "");
        infoBean = getIntent().getParcelableExtra("sp");
        types = getIntent().getStringExtra("type");
        // Mode "1" means the viewer can take the posting down and "2" means they can accept it;
        // any other value keeps the layout's own visibility.
        if (types.equals("1")) {
            llAcceptorder.setVisibility(View.GONE);
            llLowerframe.setVisibility(View.VISIBLE);
        } else if (types.equals("2")) {
            llAcceptorder.setVisibility(View.VISIBLE);
            llLowerframe.setVisibility(View.GONE);
        }
        if (infoBean != null) {
            tvTitle.setText(infoBean.getTitle());
            tvReleasetime.setText("发布时间:" + infoBean.getCreate_time());
            tvAddress.setText(infoBean.getAddress());
            tvPublisher.setText(infoBean.getMobile());
            // The payment amount is fixed text rather than a value from infoBean, and getNum sends
            // this text as the amount.
            tvPay.setText("0.01");
            tvContent.setText(infoBean.getContent());

        }
        // The WeChat API is registered here so that sendPayRequest can use api later.
        initWechat();
        requestPermission();
    }

    private void requestPermission() {
        // Asks for both permissions together when either one is missing; nothing here waits for
        // the answer.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    PERMISSIONS_REQUEST_CODE);

        }
    }

        @Override
        public int getLayoutId () {
            return R.layout.activity_supply_detail;
        }

        @Override
        public SupplyDetailPresent newP () {
            return new SupplyDetailPresent();
        }

    public void showOrdermsgError(NetError error) {

    }

    /**
     * Both bars route to this one handler, and the view id picks the branch.
     */
    @OnClick({R.id.ll_acceptorder, R.id.ll_lowerframe})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_acceptorder:
                    final DialogIos dialogIos = new DialogIos(context);
                    dialogIos.SetOnCLickListen(new DialogIos.OnclickItemListen() {
                        @Override
                        public void OnitemClick(String str) {
                            // Each of the three choices makes the same accept call and differs
                            // only in the channel stored in type, which getNum reads later.
                            if ("1".equals(str)) {
                                getP().doSupplyacceptorder(uid + ""
                                        , infoBean.getId() + "");
                                type = "1";
                                dialogIos.cancel();
                            } else if ("2".equals(str)) {
                                getP().doSupplyacceptorder(uid + ""
                                        , infoBean.getId() + "");
                                type = "2";
                                dialogIos.cancel();
                            } else if ("3".equals(str)) {
                                getP().doSupplyacceptorder(uid + ""
                                        , infoBean.getId() + "");
                                type = "3";
                                dialogIos.cancel();
                            }
                        }
                    });
                    dialogIos.show();
                    break;
                case R.id.ll_lowerframe:
                    // Takes the posting down using its id and the publisher's uid from infoBean;
                    // getCancleorderstatus closes the screen on success.
                    getP().cancleOrder(infoBean.getId() + "", infoBean.getUid() + "");
                    break;
            }
        }

    private void initWechat() {
        // Creates the WeChat API with signature checking turned on and registers the app id with
        // the WeChat client.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

    }

    public void sendPayRequest(WechatpayInfo wechatpayInfo) {
        PayReq req = new PayReq();
        req.appId = wechatpayInfo.getInfo().getAppid();
        req.nonceStr = wechatpayInfo.getInfo().getNoncestr();
        // The WeChat app-pay request always uses the fixed package value Sign=WXPay; the server's
        // own package field is only logged below.
        req.packageValue = "Sign=WXPay";
        req.partnerId = wechatpayInfo.getInfo().getPartnerid() ;
        req.prepayId = wechatpayInfo.getInfo().getPrepayid() ;
        // The timestamp is turned into a string because PayReq holds it as text.
        req.timeStamp = wechatpayInfo.getInfo().getTimestamp()+"";
        req.sign = wechatpayInfo.getInfo().getSign();
        api.sendReq(req);

        Log.e("Package为", wechatpayInfo.getInfo().getPackageX());
    }


    /**
     * Starts this screen with the posting under "sp" and the mode under "type", the two extras
     * that initData reads.
     */
    public static void launch(android.app.Activity activity, SpecialtyInfo.InfoBean infoBean,String type) {
        Router
                .newIntent(activity)
                .to(SupplyDetailActivity.class)
                .putParcelable("sp", infoBean)
                .putString("type",type)
                .launch();
    }

    public void showOrdermsg(SimpleInfo simpleInfo) {
        getvDelegate().toastShort(simpleInfo.getMsg());
    }


    public void showZhifubaomsg(final PayInfo payInfo) {
        // Only code 0 starts a payment; other codes are dropped without any message.
        if (payInfo.getCode() == 0) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // PayTask.payV2 blocks until the Alipay flow ends, which is why it runs on its
                    // own thread; true asks the SDK to show its loading view.
                    PayTask alipay = new PayTask(context);
                    Map<String, String> result = alipay.payV2(payInfo.getInfo(), true);
                    Log.i("msp", result.toString());


                    // The raw result map travels in msg.obj and is rebuilt into a PayResult inside
                    // mHandler.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    public void showWeixinmsg(WechatpayInfo wechatpayInfo) {

        if (wechatpayInfo.getCode() == 0) {
            sendPayRequest(wechatpayInfo);

        }
    }

    /**
     * Runs only on code 0 and reads type from the dialog choice; the order reference from getInfo,
     * the tvPay amount and "6" go to the presenter call for that channel.
     */
    public void getNum(NeedorderInfo needorderInfo) {
        if (needorderInfo.getCode() == 0) {
            if (type.equals("1")) {
                getP().doWeixinpayment(tvPay.getText().toString()
                        , needorderInfo.getInfo(), "6");
            } else if (type.equals("2")) {
                getP().doZhifubaopayment(tvPay.getText().toString()
                        , needorderInfo.getInfo(), "6");
            } else if (type.equals("3")) {
                getP().doWalletpayment(uid, tvPay.getText().toString()
                        , needorderInfo.getInfo(), "6");
            }
        }

    }

    /**
     * Finishes the screen only after a code-0 reply, once the server's message has been shown; any
     * other code leaves the screen open without a message.
     */
    public void getCancleorderstatus(SimpleInfo simpleInfo) {
        if (simpleInfo.getCode() == 0) {
            getvDelegate().toastShort(simpleInfo.getMsg());
            finish();
        }

    }
}
