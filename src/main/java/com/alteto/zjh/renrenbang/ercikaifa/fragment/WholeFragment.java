/*
 * Shows the user's orders in a paged, pull-to-refresh list and carries out the actions picked on
 * each order. intView finds the views, opens the "User" preferences and builds the Presenter;
 * onLazyLoad then sets up the list and sends the first page request through lodata. Every answer
 * comes back through onsuccess, which tells responses apart by class: order pages fill the list,
 * while WeChat payment data, Alipay payment data and simple message replies start a payment or
 * show a toast. Alipay results come back from a worker thread through mHandler.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.AftersaleActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.CommentsActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.WholeAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.base.BaseFragment;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.zhifuBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.model.PayInfo;
import com.alteto.zjh.renrenbang.model.PayResult;
import com.alteto.zjh.renrenbang.utils.DialogIos;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单全部
 */
public class WholeFragment extends BaseFragment implements IView {

    private RecyclerView recyclerView;
    private WholeAdapter wholeAdapter;
    private LinearLayoutManager linearLayoutManager;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    /**
     * Page number sent as "num". It starts at 1, goes up on load-more and returns to 1 on refresh,
     * and onsuccess reads it to decide whether to clear the list.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter built on it keeps seeing new orders.
     */
    private List<WholeBean.DataBean> list = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Message code that marks an Alipay result handed back from the payment thread.
     */
    private static final int SDK_PAY_FLAG = 1;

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
                        Toast.makeText(getContext(), "支付成功", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
                    }
                    break;
                }

                default:
                    break;
            }
        }


    };

    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {
        // Uses recyclerView and smartRefreshLayout, so intView must already have run.
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        lodata();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page's orders reach the list only when onsuccess runs, which redraws
                // the adapter again.
                page++;
                lodata();

                if (wholeAdapter != null) {
                    wholeAdapter.notifyDataSetChanged();
                }
                // The spinner closes as soon as the request is sent, not when its reply arrives.
                refreshLayout.finishLoadMore(true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes onsuccess clear the list before adding the reply, so a
                // refresh replaces the orders rather than appending to them.
                page = 1;
                lodata();

                if (wholeAdapter != null) {
                    wholeAdapter.notifyDataSetChanged();
                }
                refreshLayout.finishRefresh(true);

            }
        });
    }

    @Override
    protected void intView(View view) {
        recyclerView = view.findViewById(R.id.whole_recyclerview);
        smartRefreshLayout = view.findViewById(R.id.whole_refreshLayout);

        // User id and check id are read from these preferences on every request, each defaulting
        // to an empty string.
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);
    }

    /**
     * Builds the order query for the current page: user_id and check_id from preferences, num from
     * page, and an empty state. It then posts the query to Api.grddcx, expecting a WholeBean.
     */
    private void lodata() {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", sharedPreferences.getString("userid", ""));
        map.put("check_id", sharedPreferences.getString("checkid", ""));
        map.put("num", page + "");
        map.put("state", "");
        presenter.getddcx(Api.grddcx, map, WholeBean.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_whole;
    }

    @Override
    public void onsuccess(Object object) {
        // Branches on the reply's class, since order pages, payment data and message replies all
        // arrive through this one callback.
        if (object instanceof WholeBean) {
            WholeBean wholeBean = (WholeBean) object;
            // Page 1 (the first load or a refresh) starts the orders again; later pages add to them.
            if (page == 1) {
                list.clear();
            }
            list.addAll(wholeBean.getData());
            // The first response builds the adapter over these orders; later ones redraw it.
            if (wholeAdapter != null) {
                wholeAdapter.notifyDataSetChanged();
                return;
            }
            wholeAdapter = new WholeAdapter(getActivity(), list);
            recyclerView.setAdapter(wholeAdapter);

            // The click handler is attached once, together with the adapter. clickType picks the
            // action: 1 opens order details by order_id, 2 opens comments with the whole order, 3
            // asks how to pay, 4 and 5 post the order to Api.qxdd and Api.ddsh, and 6 and 7 both
            // open AftersaleActivity. Any other value does nothing.
            wholeAdapter.setWholeinterface(new WholeAdapter.Wholeinterface() {
                @Override
                public void data(WholeBean.DataBean dataBean, int clickType) {
                    if (clickType == 2) {
                        Intent intent = new Intent(getContext(), CommentsActivity.class);
                        intent.putExtra("list", dataBean);
                        startActivity(intent);
                    } else if (clickType == 1) {
                        Intent intent = new Intent(getContext(), OrderdetailssActivity.class);
                        intent.putExtra("order_id", dataBean.getOrder_id() + "");
                        startActivity(intent);
                    } else if (clickType == 3) {
                        final DialogIos dialogIos = new DialogIos(getActivity());
                        dialogIos.SetOnCLickListen(new DialogIos.OnclickItemListen() {
                            @Override
                            public void OnitemClick(String itemText) {
                                // Choice "1" asks Api.zhifu for WeChat payment data by order_id;
                                // choice "2" asks Api.zhifubao for Alipay data by order_sn. The
                                // dialog closes only after one of these two.
                                if ("1".equals(itemText)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_id", dataBean.getOrder_id() + "");

                                    presenter.getzhifuss(Api.zhifu, map, zhifuBean.class);

                                    dialogIos.cancel();
                                } else if ("2".equals(itemText)) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("order_sn", dataBean.getOrder_sn());

                                    presenter.getzhifubaos(Api.zhifubao, map, PayInfo.class);

                                    dialogIos.cancel();
                                }
                            }
                        });
                        dialogIos.show();
                    } else if (clickType == 4) {
                        Map<String, String> map = new HashMap<>();
                        map.put("order_sn", dataBean.getOrder_sn() + "");
                        map.put("user_id", sharedPreferences.getString("userid", ""));

                        // The reply is a JiarugwcBean, whose message onsuccess shows as a toast;
                        // the list is not reloaded here.
                        presenter.getqxdds(Api.qxdd, map, JiarugwcBean.class);
                    } else if (clickType == 5) {
                        Map<String, String> map = new HashMap<>();
                        map.put("user_id", sharedPreferences.getString("userid", ""));
                        map.put("order_id", dataBean.getOrder_id() + "");

                        // Shares the JiarugwcBean reply type with the branch above, so both end in
                        // the same toast.
                        presenter.getddshs(Api.ddsh, map, JiarugwcBean.class);

                    } else if (clickType == 6) {
                        Intent intent = new Intent(getContext(), AftersaleActivity.class);
                        intent.putExtra("list", dataBean);
                        startActivity(intent);
                    } else if (clickType == 7) {
                        Intent intent = new Intent(getContext(), AftersaleActivity.class);
                        intent.putExtra("list", dataBean);
                        startActivity(intent);
                    }
                }
            });



        } else if (object instanceof zhifuBean) {
            zhifuBean zhifuBean = (zhifuBean) object;
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            // Every signing field is copied from the server's zhifuBean. Only packageValue is
            // fixed, and timeStamp is turned into a string.
            PayReq payReq = new PayReq();
            // Sets the app-wide App.isShop flag to 0 before the payment request is sent.
            App.isShop = 0;
            payReq.appId = zhifuBean.getAppid();
            payReq.partnerId = zhifuBean.getPartnerid();//商户号
            payReq.prepayId = zhifuBean.getPrepayid();//预支付会话ID
            payReq.timeStamp = zhifuBean.getTimestamp() + "";//时间戳
            payReq.nonceStr = zhifuBean.getNoncestr();//随机字符串
            payReq.packageValue = "Sign=WXPay";//商家支付扩展字段
            payReq.sign = zhifuBean.getSign();//签名
            iwxapi.sendReq(payReq);//调取微信支付

        } else if (object instanceof JiarugwcBean) {
            JiarugwcBean jiarugwcBean = (JiarugwcBean) object;
            Toast.makeText(getActivity(), jiarugwcBean.getMsg(), Toast.LENGTH_LONG).show();
        } else if (object instanceof PayInfo) {
            showZhifubaomsg((PayInfo) object);
        }
    }

    public void showZhifubaomsg(final PayInfo payInfo) {


        // Only a code of 0 starts Alipay; any other code drops the reply without a message.
        if (payInfo.getCode() == 0) {
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 is a blocking call, so it runs off the handler's thread. Its result
                    // map goes back through mHandler under SDK_PAY_FLAG.
                    Map<String, String> result = alipay.payV2(payInfo.getInfo(), true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }
}
