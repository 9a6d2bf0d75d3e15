/*
 * Lists published help posts in a RecyclerView. Each bind writes the title, pay, time and content
 * with labels and sets a status label from the numeric status. For finished states it hides the
 * cancel-order and finish buttons. If a listener is set, it connects four buttons and the row to
 * one callback, tagged with a ViewName and the position. The listener is checked only during
 * binding but read again when a tap happens, so it must be set before rows bind.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;

import java.util.List;

public class HelpsupplyAdapter extends RecyclerView.Adapter<HelpsupplyAdapter.ViewHolder> {

    private OnRecyclerItemClickListener mItemClickListener;
    /**
     * The caller's list, stored as given and package-private; its size is the item count.
     */
    List<SpecialtyInfo.InfoBean> data;


    public HelpsupplyAdapter(List<SpecialtyInfo.InfoBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_helpsupply, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {


        // Labels are joined to values by concatenation, so a null title or content shows as "null"
        // after the label.
        holder.tvTitle.setText("发布标题:" + data.get(position).getTitle());
        holder.tvMoney.setText("薪酬:" + data.get(position).getPay());
        holder.tvTime.setText("发布时间:" + data.get(position).getCreate_time());
        holder.tvContent.setText("发布内容:" + data.get(position).getContent());

        // Recycled holders may still have the buttons hidden from an earlier item
        holder.btOpCancel_order.setVisibility(View.VISIBLE);
        holder.btOpFinish.setVisibility(View.VISIBLE);

        // Statuses 1 and 2 keep both buttons visible, while 3 to 6 make both invisible but keep
        // their space. For example, status 4 shows the cancelled label with neither button
        // visible. btOpCancel and btPhonecall are never hidden by this adapter.
        if (data.get(position).getStatus() == 1) {
            holder.tvStatus.setText("待接单");

        } else if (data.get(position).getStatus() == 2) {
            holder.tvStatus.setText("已接单");
        } else if (data.get(position).getStatus() == 3) {
            holder.tvStatus.setText("订单完成");
            holder.btOpCancel_order.setVisibility(View.INVISIBLE);
            holder.btOpFinish.setVisibility(View.INVISIBLE);
        } else if (data.get(position).getStatus() == 4) {
            holder.tvStatus.setText("订单取消");
            holder.btOpCancel_order.setVisibility(View.INVISIBLE);
            holder.btOpFinish.setVisibility(View.INVISIBLE);
        } else if (data.get(position).getStatus() == 5) {
            holder.tvStatus.setText("申请取消");
            holder.btOpCancel_order.setVisibility(View.INVISIBLE);
            holder.btOpFinish.setVisibility(View.INVISIBLE);
        } else if (data.get(position).getStatus() == 6) {
            holder.tvStatus.setText("已退单");
            holder.btOpCancel_order.setVisibility(View.INVISIBLE);
            holder.btOpFinish.setVisibility(View.INVISIBLE);
        }
        // With no listener set, no click listeners are attached on this bind. Otherwise each bind
        // replaces the ones the recycled holder carried.
        if (mItemClickListener != null) {

            // Each button reports its own ViewName, so one callback can tell the four apart. All
            // of them pass holder.itemView and the position this bind was made for.
            holder.btOpCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(holder.itemView, ViewName.OP_CANCEL, position);
                }
            });
            holder.btOpCancel_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(holder.itemView, ViewName.OP_CANCEL_ORDER, position);
                }
            });
            holder.btOpFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(holder.itemView, ViewName.OP_FINISH, position);
                }
            });
            holder.btPhonecall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(holder.itemView, ViewName.OP_CALL, position);
                }
            });
            // Buttons handle their own clicks, so only a tap outside them reaches this row
            // listener and is reported as ITEM.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mItemClickListener.onItemClick(holder.itemView, ViewName.ITEM,
                            position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up its ten views once, when the holder is built. A missing id leaves that field null,
     * and the first bind that uses the field then throws.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvMoney;
        TextView tvTime;
        TextView tvContent;
        TextView tvStatus;
        Button btOpCancel;
        Button btOpCancel_order;
        Button btOpFinish;
        Button btPhonecall;
        RelativeLayout rlOp;

        public ViewHolder(View view) {
            super(view);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvMoney = (TextView) view.findViewById(R.id.tv_money);
            tvTime = (TextView) view.findViewById(R.id.tv_time);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvStatus = (TextView) view.findViewById(R.id.tv_status);
            btOpCancel = (Button) view.findViewById(R.id.bt_op_cancel);
            btOpCancel_order = (Button) view.findViewById(R.id.bt_op_cancel_order);
            btOpFinish = (Button) view.findViewById(R.id.bt_op_finish);
            btPhonecall = (Button) view.findViewById(R.id.bt_phonecall);
            rlOp = (RelativeLayout) view.findViewById(R.id.rl_op);
        }
    }

    /**
     * The callback gets the row view, the tapped target and the bind-time position.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View currentView, ViewName viewName, int currentPosition);

        void onItemLongClick(View currentView, ViewName viewName, int currentPosition);
    }

    /**
     * One value for the whole row and one for each of the four buttons.
     */
    public enum ViewName {
        ITEM,
        OP_CANCEL,
        OP_CANCEL_ORDER,
        OP_FINISH,
        OP_CALL

    }

    /**
     * The listeners read this field when a tap happens, so replacing it redirects taps on rows
     * that were bound while a listener was set.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
}
