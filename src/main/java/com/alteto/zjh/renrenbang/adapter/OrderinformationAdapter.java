/*
 * Lists the goods of one order inside an order row, showing picture, description, price and
 * quantity. OrderAdapter creates a fresh instance with the order's goods list each time it binds a
 * multi-good order.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.OrderInfo;

import java.util.List;

public class OrderinformationAdapter extends RecyclerView.Adapter<OrderinformationAdapter.Viewholder> {
    List<OrderInfo.InfoBean.GoodBean> goodBeans;

    public OrderinformationAdapter(List<OrderInfo.InfoBean.GoodBean> goodBeans) {
        this.goodBeans = goodBeans;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_orderinformation, parent, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int position) {
        // The URL is built by prefixing a fixed host to the good's picture path and is loaded
        // through the xdroidmvp image loader with no extra options.
        ILFactory.getLoader().loadNet(viewholder.ivGoodspic, "http://203.0.113.10" + goodBeans.get(position).getPic(), null);
        viewholder.tvGoodsname.setText(goodBeans.get(position).getDesc());
        // Price and count are shown with prefixes; for example present "12.5" and num "2" display
        // as "¥12.5" and "x2".
        viewholder.tvPrice.setText("¥"+goodBeans.get(position).getPresent());
        viewholder.tvNum.setText("x"+goodBeans.get(position).getNum());
    }

    @Override
    public int getItemCount() {
        return goodBeans.size();
    }

    class Viewholder extends RecyclerView.ViewHolder {

        public ImageView ivGoodspic;
        public TextView tvGoodsname;
        public TextView tvPrice;
        public TextView tvNum;

        public Viewholder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so each bind only sets content.
            ivGoodspic = itemView.findViewById(R.id.iv_goodspic);
            tvGoodsname = itemView.findViewById(R.id.tv_goodsnames);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }
}
