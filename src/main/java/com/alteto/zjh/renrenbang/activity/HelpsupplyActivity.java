/*
 * Lists the current user's requested-supply orders and lets the user act on each one. initData
 * reads the user id from the "User" preferences and asks the presenter for list type "2". The
 * presenter then calls showData, which builds the list and routes each item click by the ViewName
 * it reports. A click opens the live-location screen, shows a confirm dialog whose OK button calls
 * the presenter, or opens the phone dialer. showCancelHelpOrderData reloads the same list after a
 * successful cancel. uid and the single dialog field are shared by all of these paths.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.HelpsupplyAdapter;
import com.alteto.zjh.renrenbang.model.CancelHelpOrderInfo;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.present.HelpsupplyPresent;
import com.alteto.zjh.renrenbang.utils.CustomDialog;
import com.alteto.zjh.renrenbang.utils.Util;

public class HelpsupplyActivity extends XActivity<HelpsupplyPresent> {

    @BindView(R.id.xr_recyclerview)
    XRecyclerView xRecyclerView;
    /**
     * Replaced with a new adapter on every successful showData call.
     */
    HelpsupplyAdapter helpsupplyAdapter;//求供

    /**
     * Holds only the most recently shown dialog, so a new dialog replaces the reference and
     * dismiss closes that latest one.
     */
    private Dialog okCancleAlertDialog;//通用OK/Cancle弹出框
    /**
     * Stored so that later cancel and reload calls send the same user id.
     */
    String uid;

    @Override
    public void initData(Bundle savedInstanceState) {

        SharedPreferences sp = context.getSharedPreferences("User", MODE_PRIVATE);
        // Falls back to an empty string if no id was saved.
        uid = sp.getString("userid", "");
//      求供
        getP().getHelpsupplylist("2",uid);
    }

    @Override
    public HelpsupplyPresent newP() {
        return new HelpsupplyPresent();
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(HelpsupplyActivity.class).launch();
    }

    /**
     * Acts only when code is 0; any other code leaves the list unchanged. The click listener
     * captures this specialtyInfo, so a position maps to the same list the adapter is showing.
     */
    public void showData(final SpecialtyInfo specialtyInfo) {
        if (specialtyInfo.getCode() == 0) {
            xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            helpsupplyAdapter = new HelpsupplyAdapter(specialtyInfo.getInfo());
            xRecyclerView.setAdapter(helpsupplyAdapter);
            helpsupplyAdapter.setOnItemClickListener(new HelpsupplyAdapter.OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, HelpsupplyAdapter.ViewName viewName, int position) {
                    // The item is looked up by position in the list captured above.
                    final SpecialtyInfo.InfoBean item = specialtyInfo.getInfo().get(position);
                    if (viewName.equals(HelpsupplyAdapter.ViewName.ITEM)) {
                        // Only items with status 2 (order being taken) open live location, passing
                        // the item id as a string.
                        if (item.getStatus() == 2) {
                            RealtimeLocationActivity.launch(context,item.getId()+"");
                            Util.toastMessage(context, "选中: " + item.getTitle());
                        }
                        else{
                            Util.toastMessage(context, "选中的项非接单中，无法查看实时位置信息");
                        }
                    } else if (viewName.equals(HelpsupplyAdapter.ViewName.OP_CANCEL)) {
                        /*
                        取消
                        */
                        showOkCancelAlertDialog(context, true, "提示", "请确认是否取消", "确认", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The cancel request sends the stored user id and the item id.
                                getP().cancelpeopleorder(uid, item.getId()+"");
                                dismissOkCancelAlertDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Toast.makeText(context, "已取消", Toast.LENGTH_LONG).show();
                                dismissOkCancelAlertDialog();
                            }
                        });


                    } else if (viewName.equals(HelpsupplyAdapter.ViewName.OP_CANCEL_ORDER)) {
                        /*
                        取消订单
                        */
                        showOkCancelAlertDialog(context, true, "提示", "如有问题，请先联系接单商家沟通确认。是否要退单？", "确认", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Returning an order uses the item's hahaid and order number, not
                                // its id.
                                getP().agreetakeorder(item.getHahaid()+"", item.getOrder_num());
                                dismissOkCancelAlertDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(context, "已取消", Toast.LENGTH_LONG).show();
                                dismissOkCancelAlertDialog();
                            }
                        });


                    } else if (viewName.equals(HelpsupplyAdapter.ViewName.OP_FINISH)) {
                        /*
                        完成
                            */
                        showOkCancelAlertDialog(context, true, "提示", "是否确认订单完成", "确认", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Finishing an order sends the item's own uid rather than the
                                // stored uid.
                                getP().finishOrder(item.getUid()+"", item.getId()+"");
                                dismissOkCancelAlertDialog();
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                Toast.makeText(context, "已取消", Toast.LENGTH_LONG).show();
                                dismissOkCancelAlertDialog();
                            }
                        });


                    } else if (viewName.equals(HelpsupplyAdapter.ViewName.OP_CALL)) {
                       /*
                       拨打电话
                       */
                        if (item.getUse_tel() != null) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + item.getUse_tel());
                            intent.setData(data);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, "手机号异常", Toast.LENGTH_LONG).show();
                        }

                    } else {
                        // Reached for any ViewName not handled above.
                        Toast.makeText(context, "不支持此操作", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onItemLongClick(View view, HelpsupplyAdapter.ViewName viewName, int position) {

                }
            });
        }
    }

    /**
     * 功能描述 取消订单（求助取消帮抢单）
     */
    public void showCancelHelpOrderData(CancelHelpOrderInfo cancelHelpOrderInfo) {
        // The server message is shown whatever the result; the list is reloaded only when code is
        // 0, using the same type "2" as initData.
        Toast.makeText(context, cancelHelpOrderInfo.getMsg(), Toast.LENGTH_LONG).show();
        if (cancelHelpOrderInfo.getCode() == 0) {
            getP().getHelpsupplylist("2", uid);
        }
    }


    /**
     * 通用OK/Cancle弹出框
     */
    public void showOkCancelAlertDialog(Context context, boolean isCanceledOnTouchOutside, String titleText, String messageText, String okText, String cancelText, final View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Keeps the returned dialog so that dismissOkCancelAlertDialog can close it later.
        okCancleAlertDialog = CustomDialog.showOkCancelAlertDialog(context, isCanceledOnTouchOutside, titleText, messageText, okText, cancelText, okListener, cancelListener);
    }

    public void dismissOkCancelAlertDialog() {
        // The null check covers the case where no dialog was ever shown, and isShowing avoids
        // dismissing one that is already closed.
        if (okCancleAlertDialog != null && okCancleAlertDialog.isShowing()) {
            okCancleAlertDialog.dismiss();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_helpsupply;
    }

    public void showError(NetError error) {

    }


}
