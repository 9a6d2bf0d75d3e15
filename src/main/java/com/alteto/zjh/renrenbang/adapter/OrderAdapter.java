/*
 * Shows a list of orders, each with a status label, its goods and a summary line with item count
 * and total. An order with several goods gets a nested RecyclerView driven by
 * OrderinformationAdapter, while a single-good order fills a fixed block in the row instead.
 * Counts and prices arrive as strings and are parsed during binding, so the sums are recomputed on
 * every bind. Row taps go to an optional OnItemClickListener with the bound position.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.OrderInfo;

import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewholder> {
    private List<OrderInfo.InfoBean> orderlist;
    private OnItemClickListener mItemClickListener;
    /**
     * Scratch totals shared by all binds; they are reset before each order's sums and afterwards
     * hold the values of the last bound order.
     */
    int num;
    double total;

    public OrderAdapter(List<OrderInfo.InfoBean> orderlist) {
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public OrderViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderlist, parent, false);
        return new OrderViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderViewholder holder, final int position) {



        // Status codes 1 to 6 map to fixed labels: awaiting payment, awaiting shipment, awaiting
        // receipt, completed, refund pending and cancelled.
        if (orderlist.get(position).getStatus() == 1) {
            holder.tvStatus.setText("待付款");
        } else if (orderlist.get(position).getStatus() == 2) {
            holder.tvStatus.setText("待发货");
        } else if (orderlist.get(position).getStatus() == 3) {
            holder.tvStatus.setText("待收货");
        } else if (orderlist.get(position).getStatus() == 4) {
            holder.tvStatus.setText("已完成");
        } else if (orderlist.get(position).getStatus() == 5) {
            holder.tvStatus.setText("待退款");
        } else if (orderlist.get(position).getStatus() == 6) {
            holder.tvStatus.setText("已取消");
        }

        //多商品订单
        if (orderlist.get(position).getGood().size() > 1) {
            holder.llSinglegoods.setVisibility(View.GONE);
            holder.rvShoplist.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on each bind, so a recycled row shows the
            // goods of the order it is now bound to.
            holder.rvShoplist.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
            holder.rvShoplist.setAdapter(new OrderinformationAdapter(orderlist.get(position).getGood()));
        } else if (orderlist.get(position).getGood().size() == 1) {
            holder.llSinglegoods.setVisibility(View.VISIBLE);
            holder.rvShoplist.setVisibility(View.GONE);
            holder.tvTitle.setText(orderlist.get(position).getGood().get(0).getTitle());
            holder.tvPrice.setText(orderlist.get(position).getGood().get(0).getPresent());
            holder.tvNum.setText(orderlist.get(position).getGood().get(0).getNum());
            // The good's picture path is appended to a fixed server host to form the URL for the
            // image loader.
            ILFactory.getLoader().loadNet(holder.rlShoppic, "http://203.0.113.10" + orderlist.get(position).getGood().get(0).getPic(), null);
        }
        // 每个订单单独统计件数和金额
        num = 0;
        // Both sums start at zero for each order. Example: goods (price "12.5", num "2") and
        // (price "3", num "1") give num = 3 and total = 12.5*2 + 3*1 = 28.0. A price or count that
        // is not numeric makes valueOf throw NumberFormatException.
        total = 0;
        for (int i = 0; i < orderlist.get(position).getGood().size(); i++) {
            num += Integer.valueOf(orderlist.get(position).getGood().get(i).getNum());
            total += Double.valueOf(orderlist.get(position).getGood().get(i).getPresent()) * Integer.valueOf(orderlist.get(position).getGood().get(i).getNum());
        }
        // total is printed as an unformatted double, for example 共计3件商品 合计:¥28.0.
        holder.tvGoodsnum.setText("共计" + num + "件商品 合计:¥" + total);

        // The listener is attached only if it was set before binding, and it reports the position
        // captured at bind time.
        if (mItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return orderlist.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class OrderViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordername)
        TextView tvOrdername;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        TextView tvGoodsnum;
        @BindView(R.id.rl_shoppic)
        ImageView rlShoppic;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;

        RecyclerView rvShoplist;
        RelativeLayout rlPay;
        LinearLayout llSinglegoods;
        LinearLayout llItem;

        public OrderViewholder(View view) {
            super(view);
            tvOrdername=view.findViewById(R.id.tv_ordername);
            tvStatus=view.findViewById(R.id.tv_status);
            rlShoppic=view.findViewById(R.id.rl_shoppic);

            tvTitle = view.findViewById(R.id.tv_title);
            tvPrice = view.findViewById(R.id.tv_price);
            tvNum = view.findViewById(R.id.tv_num);

            rvShoplist = view.findViewById(R.id.rv_shoplist);
            tvGoodsnum = view.findViewById(R.id.tv_goodsnum);
            rlPay = view.findViewById(R.id.rl_pay);
            llSinglegoods = view.findViewById(R.id.ll_siglegoods);
            llItem = view.findViewById(R.id.ll_item);
        }
    }
}
