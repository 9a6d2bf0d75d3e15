/*
 * Lists help orders for one tab, chosen by the title stored in the fragment's arguments. initData
 * reads the user id and title, and updatePage sends the matching request. showData fills the list
 * and wires item clicks: the OP view asks for confirmation and then cancels the order, while any
 * other view opens route planning. showCancelHelpOrderData reports the outcome and reloads the tab
 * on success.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.orange.amaplike.RoutePlanActivity;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.HelpOrderAdapter;
import com.alteto.zjh.renrenbang.model.CancelHelpOrderInfo;
import com.alteto.zjh.renrenbang.model.HelpOrderInfo;
import com.alteto.zjh.renrenbang.present.HelpOrderPresent;
import com.alteto.zjh.renrenbang.utils.CustomDialog;
import com.alteto.zjh.renrenbang.utils.Util;

public class HelpOrderFragment extends XFragment<HelpOrderPresent> {

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    @BindView(R.id.xr_recyclerview)
    XRecyclerView xRecyclerView;

    /**
     * Set by getInstance but overwritten from the arguments in initData.
     */
    private String mTitle;

    private HelpOrderAdapter orderAdapter;
    /**
     * The latest dialog shown, so the button callbacks can close it.
     */
    private Dialog okCancleAlertDialog;
    /**
     * Empty string when no user id has been saved.
     */
    private String uid;

    //创建一个带有参数的构造器
    public static HelpOrderFragment getInstance(String title) {
        HelpOrderFragment fragment = new HelpOrderFragment();
        fragment.mTitle = title;
        // Kept in the arguments too, which Android gives back to a fragment it makes again.
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SharedPreferences sp = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = sp.getString("userid", "");
        // Needs a fragment made by getInstance: without arguments getArguments() returns null and
        // this line throws.
        mTitle = getArguments().getString("title");
        Log.e("位置+++++++++++", mTitle);
        updatePage();
    }

    private void updatePage() {
        // Titles map to requests: "所有" calls getOrderlists, while "接单中" and "已完成" call
        // getOrderlist with "0" and "1". Any other title sends nothing, and a null title throws.
        if (mTitle.equals("所有")) {
            getP().getOrderlists(uid, "1", "15");
        } else if (mTitle.equals("接单中")) {
            getP().getOrderlist(uid, "0", "1", "15");
        } else if (mTitle.equals("已完成")) {
            getP().getOrderlist(uid, "1", "1", "15");
        }
    }

    @Override
    public HelpOrderPresent newP() {
        return new HelpOrderPresent();
    }


    /**
     * Failures leave the screen unchanged.
     */
    public void showError(NetError error) {

    }


    public void showData(HelpOrderInfo orderinfo) {
        // A non-zero code leaves the screen as it was; an empty list shows rlContent instead.
        if (orderinfo.getCode() == 0) {
            if (orderinfo.getInfo().size() > 0) {
                rlContent.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                orderAdapter = new HelpOrderAdapter(orderinfo.getInfo());
                xRecyclerView.setAdapter(orderAdapter);
                // The listener captures orderinfo, so position indexes the same list the adapter
                // was built from.
                orderAdapter.setOnItemClickListener(new HelpOrderAdapter.OnRecyclerItemClickListener() {

                    @Override
                    public void onItemClick(View itemView, HelpOrderAdapter.ViewName viewName, int position) {
                        // position comes from the adapter and must fall inside orderinfo's list.
                        final HelpOrderInfo.InfoBean infoBean = orderinfo.getInfo().get(position);
                        // Only the OP view leads to cancelling; every other view name opens the
                        // route.
                        if (viewName.equals(HelpOrderAdapter.ViewName.OP)) {
                            showOkCancelAlertDialog(context, true,
                                    "提示", "请确认是否需要退单", "确认", "取消",
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //调用退单接口
                                            getP().cancelTakeOrder(uid, infoBean.getPh_order_num());
                                            // The dialog closes as soon as the request is sent,
                                            // not when the reply arrives.
                                            dismissOkCancelAlertDialog();
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Toast.makeText(context, "已取消", Toast.LENGTH_LONG).show();
                                            dismissOkCancelAlertDialog();
                                        }
                                    });
                        } else {
                            //跳转到路径规划
                            Util.toastMessage(context, "选中: " + infoBean.getPh_order_num());
                            // The first argument is an empty string and the fourth is where the
                            // help is wanted. Keep these positions matching RoutePlanActivity.launch.
                            RoutePlanActivity.launch(context, "", infoBean.getAddress(),infoBean.getPh_order_num(),new LatLonPoint(infoBean.getLat(), infoBean.getLongX()),infoBean.getMobile());
                        }
                    }

                    @Override
                    public void onItemLongClick(View itemView, HelpOrderAdapter.ViewName viewName, int position) {
                    }
                });
            } else {
                rlContent.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);
            }
        }

    }

    public void showCancelHelpOrderData(CancelHelpOrderInfo info) {
        // The server message is shown whatever the code.
        Toast.makeText(context, info.getMsg(), Toast.LENGTH_LONG).show();
        if (info.getCode() == 0) {
            // Success re-runs the request for the current tab, which rebuilds the adapter with
            // fresh data.
            updatePage();
        }
    }

    public void showOkCancelAlertDialog(Context context, boolean isCancelable, String title, String message,
                                        String okText, String cancelText, View.OnClickListener onOkClick,
                                        View.OnClickListener onCancelClick) {
        // Each call overwrites the field, so dismissOkCancelAlertDialog reaches only the latest
        // dialog.
        okCancleAlertDialog = CustomDialog.showOkCancelAlertDialog(context, isCancelable, title, message, okText, cancelText,
                onOkClick, onCancelClick);
    }

    public void dismissOkCancelAlertDialog() {
        // The null check covers the case where no dialog was ever shown; isShowing skips one
        // already closed.
        if (okCancleAlertDialog != null && okCancleAlertDialog.isShowing()) {
            okCancleAlertDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_helpordermanagement;
    }


}
