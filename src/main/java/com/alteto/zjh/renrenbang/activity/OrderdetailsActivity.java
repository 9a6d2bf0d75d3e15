/*
 * Shows one posted order passed in by intent, and when the user confirms a fee dialog it runs a
 * two-step request that ends in a WeChat app payment. initData fills the text views from the
 * parcelable order and reads the stored user id. The dialog's confirm button saves the order's
 * address and phone, asks the presenter for an order number and closes the dialog. showData and
 * showOrdermsg then take the two results in turn: an order-number result with code 0 leads to an
 * order-message request, and an order-message result with code 0 becomes a pay request.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.OrdermsgInfo;
import com.alteto.zjh.renrenbang.model.OrdernumInfo;
import com.alteto.zjh.renrenbang.present.AcceptOrderPresent;
import com.alteto.zjh.renrenbang.utils.CustomDialog;

public class OrderdetailsActivity extends XActivity<AcceptOrderPresent> implements AcceptOrderPresent.OrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_releasetime)
    TextView tvReleasetime;
    @BindView(R.id.tv_servicetype)
    TextView tvServicetype;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_publisher)
    TextView tvPublisher;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private Dialog okCancleAlertDialog;
    private String uid;
    /**
     * The order shown on this screen, or null when the intent carries no such extra; in that case
     * the views keep their layout text.
     */
    private HomepageResults.InfoBean homepagelist;
    private IWXAPI api;

    @Override
    public void initData(Bundle savedInstanceState) {
        homepagelist = getIntent().getParcelableExtra("orderdetaill");

        if (homepagelist != null) {
            tvTitle.setText(homepagelist.getTitle());
            tvReleasetime.setText("发布时间:" + homepagelist.getCreate_time());
            tvServicetype.setText("" + homepagelist.getC_name());
            tvAddress.setText(homepagelist.getAddress());
            tvPublisher.setText("888" + homepagelist.getNick_name());
            tvPay.setText(homepagelist.getPay());
            tvContent.setText(homepagelist.getContent());
        }
        // This is an empty string when no user id is stored, and it is passed as the first
        // argument of the order-number request.
        uid = getSharedPreferences("User", MODE_PRIVATE).getString("userid", "");
        initWechat();

    }

    @Override
    public AcceptOrderPresent newP() {
        return new AcceptOrderPresent();
    }

    /**
     * Both ids share one handler and are told apart by view id; any other id falls through the
     * switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.ll_acceptorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_acceptorder:
                showOkCancelAlertDialog(context, true, "支付", "请支付2元以查看雇主信息","支付", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // commit writes synchronously, so the address and phone are stored before
                        // the order-number request starts.
                        SharedPreferences.Editor editor = context.getSharedPreferences("User", MODE_PRIVATE).edit();
                        editor.putString("new_address", homepagelist.getAddress());
                        editor.putString("new_telephone", homepagelist.getUser_mobile());
                        editor.commit();
                        // The numeric id and coordinates become strings by concatenation with an
                        // empty string.
                        getP().getOrdernum(uid,homepagelist.getId()+"",homepagelist.getAddress(),homepagelist.getLongX()+"",homepagelist.getLat()+"",homepagelist.getNick_name(),homepagelist.getUser_mobile(),homepagelist.getPay());
                        dismissOkCancelAlertDialog();
                    }


                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
                        dismissOkCancelAlertDialog();
                    }
                });

                break;
        }
    }

    public void showOkCancelAlertDialog(Context context, boolean isCancelable, String title, String message,String ok,String cancel, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        okCancleAlertDialog = CustomDialog.showOkCancelAlertDialog(context, isCancelable, title, message, ok,cancel, okListener, cancelListener);
    }

    /**
     * Does nothing when no dialog has been shown yet or the dialog is already closed.
     */
    public void dismissOkCancelAlertDialog() {
        if (okCancleAlertDialog != null && okCancleAlertDialog.isShowing()) {
            okCancleAlertDialog.dismiss();
        }
    }

    public void showData(OrdernumInfo ordernumInfo) {
        // Only code 0 moves on to the order-message step, and any other code ends the flow here
        // without feedback.
        if(ordernumInfo.getCode()==0){
            getOrderMessage(ordernumInfo);
        }
    }

    private void getOrderMessage(OrdernumInfo ordernumInfo) {
        // Passes the order-number result's info along with the order's pay text and the fixed
        // value "5".
        getP().getOrdermsg(homepagelist.getPay(),ordernumInfo.getInfo(),"5");

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderdetails;
    }

    public void showError(NetError error) {

    }

    public void showOrdermsgError(NetError error) {

    }

    public void showOrdermsg(OrdermsgInfo result) {
        // Only code 0 starts payment.
        if(result.getCode()==0){
             sendPayRequest(result);
            Log.e("成功调起支付",""+ result.getInfo().getPrepayid() );
        }
    }
    public void sendPayRequest(OrdermsgInfo result){
        // The SDK handle is created and registered again on each call, before the request is sent.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER",false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        PayReq request=new PayReq();
        // Every request field except packageValue is copied unchanged from the result's info
        // block.
        request.appId=result.getInfo().getAppid();
        request.nonceStr=result.getInfo().getNoncestr();
        // This is the fixed package value that the WeChat SDK expects for app payments.
        request.packageValue= "Sign=WXPay";
        request.partnerId=result.getInfo().getPartnerid();
        request.prepayId=result.getInfo().getPrepayid();
        request.timeStamp=result.getInfo().getTimestamp();
        request.sign=result.getInfo().getSign();
        // extData carries the trade number so that it comes back with the SDK's pay response.
        request.extData= result.getInfo().getTradeno();
        api.sendReq(request);
    }

    private void initWechat(){

    }
}
