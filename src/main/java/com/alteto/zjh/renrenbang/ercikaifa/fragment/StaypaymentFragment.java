/*
 * Lists the user's orders for the fixed state value 0, and lets row clicks open details, pay for
 * the order or cancel it. A type-2 click shows a DialogIos choice: item "1" asks Api.zhifu for a
 * WeChat prepay reply, and item "2" asks Api.zhifubao for Alipay order info. A type-3 click posts
 * a cancel to Api.qxdd. All replies come back to onsuccess and are split by type: WholeBean pages
 * feed lists and the adapter, a zhifuBean becomes a WeChat PayReq, a JiarugwcBean is shown as a
 * toast, and a PayInfo starts showZhifubaomsg. The Alipay path runs the payment on a new thread
 * and hands its result back to mHandler, which shows the outcome.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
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
import com.alteto.zjh.renrenbang.ercikaifa.activity.OrderdetailssActivity;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.StaypaymentAdapter;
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

public class StaypaymentFragment extends BaseFragment implements IView{
    private RecyclerView recyclerView;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Sent as "num". onsuccess reads it when the reply arrives to decide whether to clear lists.
     */
    private int page = 1;
    private Presenter presenter;
    private SharedPreferences sharedPreferences;
    private List<WholeBean.DataBean> lists = new ArrayList<>();
    private StaypaymentAdapter staypaymentAdapter;
    private LinearLayoutManager linearLayoutManager;
    @Override
    public void initEvent() {

    }

    @Override
    public void onLazyLoad() {
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        lodata();
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: from page 1, a pull-up asks for num=2, and its reply is appended after
                // the first page.
                page++;
                lodata();
                if (staypaymentAdapter != null) {
                    staypaymentAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishLoadMore(true);
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Reset first so that the request is for num=1 and its reply replaces the list
                // instead of extending it.
                page=1;
                lodata();
                if (staypaymentAdapter != null) {
                    staypaymentAdapter.notifyDataSetChanged();
                }
                refreshlayout.finishRefresh(true);
            }
        });

    }

    @Override
    protected void intView(View inflate) {
        recyclerView = inflate.findViewById(R.id.staypayment_recyclerview);
        smartRefreshLayout = inflate.findViewById(R.id.staypayment_refreshLayout);
        sharedPreferences = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        presenter = new Presenter(this);

    }
    private void lodata(){
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("user_id",sharedPreferences.getString("userid",""));
        hashMap.put("check_id",sharedPreferences.getString("checkid",""));
        hashMap.put("num",page+"");
        // State 0 is the only field that differs from the other order lists posting to Api.grddcx.
        hashMap.put("state",0+"");
        presenter.getddcxs(Api.grddcx,hashMap,WholeBean.class);
    }
    @Override
    protected int getContentView() {
        return R.layout.fragment_staypayment;
    }

    @Override
    public void onsuccess(Object suc) {
      if(suc instanceof WholeBean){
          WholeBean wholeBean= (WholeBean) suc;
          // Page 1 (the first load or a refresh) starts the list again; later pages add to it.
          if (page == 1) {
              lists.clear();
          }
          lists.addAll(wholeBean.getData());
          // The first response builds the adapter over these orders; later ones redraw it.
          if (staypaymentAdapter != null) {
              staypaymentAdapter.notifyDataSetChanged();
              return;
          }
          // Built once over lists. Later pages reach it through the shared list and
          // notifyDataSetChanged.
          staypaymentAdapter = new StaypaymentAdapter(getActivity(), lists);
          recyclerView.setAdapter(staypaymentAdapter);
          staypaymentAdapter.setStaypaymentinterface(new StaypaymentAdapter.Staypaymentinterface() {
              @Override
              public void data(WholeBean.DataBean dataBean, int clickType) {
                  switch (clickType){
                      case 1:
                          Intent intent = new Intent(getContext(), OrderdetailssActivity.class);
                          intent.putExtra("order_id",dataBean.getOrder_id()+"");
                          startActivity(intent);
                          break;
                      case 2:
                          // A new dialog is created per click. Its listener captures this
                          // dataBean, so the chosen item pays for the row that was clicked.
                          DialogIos dialogIos = new DialogIos(getActivity());
                          dialogIos.SetOnCLickListen(new DialogIos.OnclickItemListen() {
                              @Override
                              public void OnitemClick(String itemText) {
                                  // For item "1" the request needs only the order id, and the
                                  // reply comes back as a zhifuBean. The dialog is cancelled right
                                  // after sending, so it closes whether or not the request later
                                  // succeeds.
                                  if ("1".equals(itemText)) {
                                      HashMap<String, String> hashMap1 = new HashMap<>();
                                      hashMap1.put("order_id", dataBean.getOrder_id() + "");
                                      presenter.getzhifu(Api.zhifu, hashMap1, zhifuBean.class);
                                      dialogIos.cancel();
                                  }else if("2".equals(itemText)){
                                      // For item "2" the order is keyed by order_sn rather than
                                      // order_id, and the reply is a PayInfo. Any other item text
                                      // sends nothing and leaves the dialog open.
                                      HashMap<String, String> hashMap1 = new HashMap<>();
                                      hashMap1.put("order_sn",dataBean.getOrder_sn());
                                      presenter.getzhifubaoss(Api.zhifubao,hashMap1,PayInfo.class);
                                      dialogIos.cancel();
                                  }

                              }
                          });
                          dialogIos.show();
                      break;
                      case 3:
                          // The cancel request posts order_sn and user_id, and its reply is a
                          // JiarugwcBean.
                          HashMap<String, String> hashMap = new HashMap<>();
                          hashMap.put("order_sn",dataBean.getOrder_sn()+"");
                          hashMap.put("user_id",sharedPreferences.getString("userid",""));
                          presenter.getqxdd(Api.qxdd,hashMap,JiarugwcBean.class);
                          break;
                  }
              }
          });
      } else if(suc instanceof zhifuBean){
            zhifuBean zhifuBean=(zhifuBean) suc;
            // The same app id is used to create the API object and to register it, and
            // registration happens before sendReq.
            IWXAPI weixinapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID", false);
            weixinapi.registerApp("YOUR_WX_APP_ID");
            PayReq payReq = new PayReq();
            // App.isShop is a static field shared across the app; on this path it is set to 0
            // before the request is sent.
            App.isShop=0;
            // Each PayReq field except packageValue comes from the server's zhifuBean reply.
            // timeStamp is turned into a string with +"" because PayReq holds it as text.
            payReq.appId=zhifuBean.getAppid();
            payReq.partnerId=zhifuBean.getPartnerid();
            payReq.prepayId=zhifuBean.getPrepayid();
            payReq.timeStamp=zhifuBean.getTimestamp()+"";
            payReq.nonceStr=zhifuBean.getNoncestr();
            payReq.packageValue="Sign=WXPay";
            payReq.sign=zhifuBean.getSign();
            weixinapi.sendReq(payReq);
      }else if(suc instanceof JiarugwcBean){
          JiarugwcBean jiarugwcBean= (JiarugwcBean) suc;
          // Only the message is shown. lists is not requested again, so a cancelled order remains
          // on screen until the next refresh.
          Toast.makeText(getActivity(), jiarugwcBean.getMsg(), Toast.LENGTH_LONG).show();
      }else if (suc instanceof PayInfo ){
            showZhifubaomsg((PayInfo) suc);
        }
    }
    /**
     * The pay thread puts this tag in msg.what so handleMessage can pick out Alipay results. Other
     * what values reach default and are ignored.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw result map from payV2 is wrapped in PayResult, and only resultStatus
                    // decides which toast appears.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(getContext(),"支付成功",Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getContext(),"支付失败",Toast.LENGTH_LONG).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };
    public void showZhifubaomsg(final PayInfo payInfo){
        // Only a code of 0 starts a payment. Any other code returns with nothing shown to the
        // user.
        if (payInfo.getCode()==0) {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(getActivity());
                    // payV2 waits for the payment to finish before returning its result map, which
                    // is why this runs on its own thread and not on the one that owns mHandler.
                    Map<String, String> result = alipay.payV2(payInfo.getInfo(), true);
                    Log.i("msp", result.toString());
                    // The result map travels as msg.obj and is cast back to Map<String, String> in
                    // handleMessage.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 在子线程中调用支付宝支付，结果交给 mHandler
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

}
