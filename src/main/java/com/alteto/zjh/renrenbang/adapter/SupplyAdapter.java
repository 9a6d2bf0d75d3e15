package com.alteto.zjh.renrenbang.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;

import java.util.List;

/**
 * Supply/demand posts, one row each with title and content (the same row as the own-posts list).
 * A tap on the row reports its current position to the listener.
 */
public class SupplyAdapter extends RecyclerView.Adapter<SupplyAdapter.SupplyViewholder> {

    private List<SpecialtyInfo.InfoBean> supplylist;
    private OnItemClickListener mItemClickListener;

    public SupplyAdapter(List<SpecialtyInfo.InfoBean> supplylist) {
        this.supplylist = supplylist;
    }

    @NonNull
    @Override
    public SupplyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myspecialtylist, parent, false);
        return new SupplyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SupplyViewholder holder, int position) {
        holder.tvTitle.setText(supplylist.get(position).getTitle());
        holder.tvContent.setText(supplylist.get(position).getContent());
        holder.llItemview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener may be set after the rows are bound, so it is read at tap time.
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(holder.llItemview, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return supplylist == null ? 0 : supplylist.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class SupplyViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;

        public SupplyViewholder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
