/*
 * Shows one order that launch passes in as a Parcelable "orderlist" extra. initData fills the
 * contact, phone, address, order number and time views and lists the goods through
 * OrderinformationAdapter. It also picks the visible action buttons from the order status. onClick
 * handles back, cancel and the reminder tip. Cancelling asks OrderInformationPresent to cancel
 * using the saved userid and the order number. showData toasts the server message when the reply
 * code is 0.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.OrderinformationAdapter;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.present.OrderInformationPresent;

public class OrderInformationActivity extends XActivity<OrderInformationPresent> {
    String uid;
    String orderid;
    @BindView(R.id.tv_contacts)
    TextView tvContacts;
    @BindView(R.id.tv_phonenumber)
    TextView tvPhonenumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_orderid)
    TextView tvOrderid;
    @BindView(R.id.tv_ordertime)
    TextView tvOrdertime;
    @BindView(R.id.rv_goodslist)
    RecyclerView rvGoodslist;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_goodsnum)
    TextView tvGoodsnum;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    OrderInfo.InfoBean infoBean;
    OrderinformationAdapter orderinformationAdapter;
    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences sp = context.getSharedPreferences("User", Activity.MODE_PRIVATE);
        // A missing userid gives an empty string, which is what cancleOrder later receives.
        uid = sp.getString("userid","");
        // If the extra is absent, every view keeps its layout content and orderid stays null.
        infoBean = getIntent().getParcelableExtra("orderlist");
        if (infoBean!=null){
            orderid = infoBean.getOrdernum();
            tvContacts.setText("收货人:"+infoBean.getUser_name());
            tvPhonenumber.setText(infoBean.getUser_mobile());
            tvAddress.setText("收货地址:"+infoBean.getUser_address());
            tvOrderid.setText("订单编号:"+infoBean.getOrdernum());
            tvOrdertime.setText("下单时间:"+infoBean.getCreate_time());
            rvGoodslist.setLayoutManager(new LinearLayoutManager(context));
            orderinformationAdapter = new OrderinformationAdapter(infoBean.getGood());
            rvGoodslist.setAdapter(orderinformationAdapter);
            // Status picks the buttons: 1 shows pay and cancel, 2 shows only the tip, and 3 shows
            // only the confirm view. Any other value keeps the visibility set in the layout.
            if(infoBean.getStatus()==1){
                tvPay.setVisibility(View.VISIBLE);
                tvCancle.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
            }else if(infoBean.getStatus()==2){
                tvPay.setVisibility(View.GONE);
                tvCancle.setVisibility(View.GONE);
                tvTip.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
            }else if(infoBean.getStatus()==3){
                tvPay.setVisibility(View.GONE);
                tvCancle.setVisibility(View.GONE);
                tvTip.setVisibility(View.GONE);
                tvSure.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public OrderInformationPresent newP() {
        return new OrderInformationPresent();
    }

    /**
     * The "orderlist" key must match the one read back with getParcelableExtra in initData.
     */
    public static void launch(Activity activity,OrderInfo.InfoBean infoBean) {
        Router.newIntent(activity).to(OrderInformationActivity.class).putParcelable("orderlist",infoBean).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_information;
    }

    public void showError(NetError error) {

    }
    @OnClick({R.id.iv_back,R.id.tv_pay,R.id.tv_cancle,R.id.tv_tip,R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:
                // Sends the uid from preferences and the order number taken in initData; the
                // screen itself does not change here.
                getP().cancleOrder(uid,orderid);
                break;
            case R.id.tv_tip:
                // The tip only shows a local toast; no request is made.
                getvDelegate().toastShort("已提示卖家");
                break;
        }
    }
    public void showData(SimpleInfo simpleInfo) {
        // A non-zero code shows nothing to the user.
        if(simpleInfo.getCode()==0){
            getvDelegate().toastShort(simpleInfo.getMsg());
        }
    }
}
