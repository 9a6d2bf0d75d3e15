/*
 * Lists help orders in a RecyclerView. Each bind turns the order's numeric status into a status
 * label and decides whether the op row shows, fills the text fields with labelled values, and
 * loads the order's image. When a listener has been set, taps on the op text and on the whole row
 * go to that listener, tagged with a ViewName and the position. The listener is checked only while
 * binding, so it must be set before rows are bound.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.NonNull;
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
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.HelpOrderInfo;

import java.util.List;

public class HelpOrderAdapter extends RecyclerView.Adapter<HelpOrderAdapter.OrderViewholder> {
    /**
     * The caller's list, stored as given; rows follow its order and its size is the item count.
     */
    private List<HelpOrderInfo.InfoBean> orderlist;
    double total;
    int num;
    /**
     * Null until setOnItemClickListener is called. While it is null, binding attaches no click
     * listeners.
     */
    private OnRecyclerItemClickListener mItemClickListener;

    public HelpOrderAdapter(List<HelpOrderInfo.InfoBean> orderlist) {
        this.orderlist = orderlist;
    }

    @NonNull
    @Override
    public OrderViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helporderlist, parent, false);
        OrderViewholder viewholder = new OrderViewholder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderViewholder holder, final int position) {
        // Only codes 0 to 3 set the label, the op text and the op row. For example, status 1 gives
        // the completed label, an invisible op row and empty op text.
        if (orderlist.get(position).getPo_status() == 0) {
            holder.tvStatus.setText("接单中");
            holder.tvOp.setText("退单");

            // Only an order being taken can be withdrawn; the other statuses hide the op row.
            holder.rlOp.setVisibility(View.VISIBLE);
        } else if (orderlist.get(position).getPo_status() == 1) {
            holder.tvStatus.setText("已完成");
            // INVISIBLE keeps the op row's space in the layout, unlike GONE.
            holder.rlOp.setVisibility(View.INVISIBLE);
            holder.tvOp.setText("");
        } else if (orderlist.get(position).getPo_status() == 2) {
            holder.tvStatus.setText("取消中");
            holder.rlOp.setVisibility(View.INVISIBLE);
            holder.tvOp.setText("");
        } else if (orderlist.get(position).getPo_status() == 3) {
            holder.tvStatus.setText("已取消");
            holder.rlOp.setVisibility(View.INVISIBLE);
            holder.tvOp.setText("");
        }
        // Set on every bind, so this block shows on every order row, including recycled ones.
        holder.llSinglegoods.setVisibility(View.VISIBLE);
        holder.tvOrdername.setText(orderlist.get(position).getTitle());
        // The order's image path is appended to a fixed base URL, and the image is loaded into the
        // picture view with default options.
        ILFactory.getLoader().loadNet(holder.rlShoppic, "http://203.0.113.1" + orderlist.get(position).getNick_avatar(), ILoader.Options.defaultOptions());
        // Each label is joined to its value by string concatenation, so a null value shows as the
        // text "null".
        holder.tvOrdernum.setText("订单编号：" + orderlist.get(position).getPh_order_num());
        holder.tvCreatetime.setText("创建时间：" + orderlist.get(position).getCreate_time());
        holder.tvType.setText("类  型：" + orderlist.get(position).getC_name());
        holder.tvContent.setText("内  容：" + orderlist.get(position).getContent());
        holder.tvPrice.setText("价  格：" + orderlist.get(position).getPrice());
        holder.tvAddress.setText("地  址：" + orderlist.get(position).getAddress());
        holder.tvDistance.setText("电  话：" + orderlist.get(position).getMobile());


        // A new listener is made on each bind and replaces the one the recycled holder carried.
        // Each listener passes holder.itemView and the position this bind was made for.
        if (mItemClickListener != null) {
            holder.tvOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on the op text is reported as OP.
                    mItemClickListener.onItemClick(holder.itemView, ViewName.OP, position);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap anywhere else on the row is reported as ITEM.
                    mItemClickListener.onItemClick(holder.itemView, ViewName.ITEM, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return orderlist.size();
    }

    class OrderViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ordername)
        TextView tvOrdername;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.rl_shoppic)
        ImageView rlShoppic;
        @BindView(R.id.tv_ordernum)
        TextView tvOrdernum;
        @BindView(R.id.tv_createtime)
        TextView tvCreatetime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        LinearLayout llSinglegoods;
        RelativeLayout rlOp;
        @BindView(R.id.tv_op)
        TextView tvOp;

        public OrderViewholder(View view) {
            super(view);
            tvOrdername = (TextView) view.findViewById(R.id.tv_ordername);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            rlShoppic = (ImageView) view.findViewById(R.id.rl_shoppic);
            tvOrdernum = (TextView) view.findViewById(R.id.tv_ordernum);
            tvCreatetime = (TextView) view.findViewById(R.id.tv_createtime);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            llSinglegoods = (LinearLayout) view.findViewById(R.id.ll_siglegoods);
            rlOp = (RelativeLayout) view.findViewById(R.id.rl_op);
            tvOp = (TextView) view.findViewById(R.id.tv_op);
        }
    }

    /**
     * Tells the listener which part of the row was tapped.
     */
    public enum ViewName {
        ITEM,
        OP,

    }

    /**
     * The anonymous listeners read this field when a tap happens, so rows bound earlier with a
     * listener set will reach the new one. Rows bound while it was null stay without listeners
     * until they are bound again.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * onItemClick receives the row view, the tapped part and the position from the bind.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view, HelpOrderAdapter.ViewName viewName,
                         int position);

        void onItemLongClick(View currentView,
                             HelpOrderAdapter.ViewName viewName, int currentPosition);
    }
}
