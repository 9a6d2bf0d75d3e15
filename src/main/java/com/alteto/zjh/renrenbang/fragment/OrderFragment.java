/*
 * Shows one order list, chosen by the title passed to getInstance. initData reads the user id from
 * the "User" preferences and the title from the arguments, then calls the presenter. The "我的订单"
 * title requests all orders through getOrderlists, and three status titles call getOrderlist with
 * status "1", "2" or "3". showData fills the XRecyclerView with an OrderAdapter whose item clicks
 * open OrderInformationActivity for that order, or shows rlContent when the list is empty.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.OrderInformationActivity;
import com.alteto.zjh.renrenbang.adapter.OrderAdapter;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.OrderInfo;
import com.alteto.zjh.renrenbang.present.OrderPresent;

public class OrderFragment extends XFragment<OrderPresent> {

    /**
     * Filled from the arguments in initData, not in getInstance.
     */
    private String mTitle;//添加title每个fragment都会有自己的标题信息
    @BindView(R.id.xr_recyclerview)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    private OrderAdapter orderAdapter;
    private String uid;

    public static OrderFragment getInstance(String title) {//传递数据到fragment里面来
        OrderFragment orderFragment = new OrderFragment();
        // Kept in the arguments, which the system hands back to a fragment it recreates.
        orderFragment.setArguments(new Bundle());
        orderFragment.getArguments().putString("title", title);
        return orderFragment;

    }
    @Override
    public void initData(final Bundle savedInstanceState) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = sharedPreferences.getString("userid", "");
        // Requires an instance made by getInstance, which is the only code shown that sets the
        // arguments.
        mTitle = getArguments().getString("title");
        Log.e("位置+++++++++++",mTitle);
        // Titles are matched exactly. For example, "待发货" calls getOrderlist(uid, "2", "1", "15"),
        // and a title matching none of the four sends no request.
        if (mTitle.equals("我的订单")) {
            getP().getOrderlists(uid, "1", "15");
        } else if (mTitle.equals("待付款")) {
            getP().getOrderlist(uid, "1", "1", "15");
        } else if (mTitle.equals("待发货")) {
            getP().getOrderlist(uid, "2", "1", "15");
        } else if (mTitle.equals("待收货")) {
            getP().getOrderlist(uid, "3", "1", "15");
        }
    }

    @Override
    public OrderPresent newP() {
        return new OrderPresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ordermanagement;
    }
    public void showData(final OrderInfo orderInfo) {
        // A non-zero code changes nothing on screen.
        if (orderInfo.getCode() == 0) {
            if (orderInfo.getInfo().size()>0){
                rlContent.setVisibility(View.GONE);
                xRecyclerView.setVisibility(View.VISIBLE);
                xRecyclerView.setLayoutManager(new LinearLayoutManager(context));

                // A new adapter and click listener are created on each non-empty response.
                orderAdapter=new OrderAdapter(orderInfo.getInfo());
                xRecyclerView.setAdapter(orderAdapter);
                orderAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The position indexes the same list given to the adapter, so the clicked
                        // row maps to its InfoBean; orderInfo is final so the listener can capture
                        // it.
                        OrderInfo.InfoBean infoBean=orderInfo.getInfo().get(position);
                        OrderInformationActivity.launch(context, infoBean);

                    }

                    @Override
                    public void onItemLongClick(View view) {

                    }
                });
            }
             else {
                // An empty list shows rlContent and hides the list.
                rlContent.setVisibility(View.VISIBLE);
                xRecyclerView.setVisibility(View.GONE);

            }

        }

    }


    /**
     * Errors change nothing on screen.
     */
    public void showError(NetError e) {

    }



}
