/*
 * Shows a caller-supplied list of specialty entries as title and content rows and reports taps on
 * a row to an optional OnItemClickListener. The list is kept by reference, so a caller that
 * changes it must notify the adapter. Holders get their views through KnifeKit.bind, which fills
 * their @BindView fields.
 */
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

public class MyspecialtyAdapter extends RecyclerView.Adapter<MyspecialtyAdapter.MyspecialtyViewholder> {

    private List<SpecialtyInfo.InfoBean> specialtylist;

    public MyspecialtyAdapter(List<SpecialtyInfo.InfoBean> specialtylist){
        this.specialtylist= specialtylist;
    }

    @NonNull
    @Override
    public MyspecialtyViewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myspecialtylist,parent,false);
        return new MyspecialtyViewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyspecialtyViewholder holder, int position) {
        holder.tvTitle.setText(specialtylist.get(position).getTitle());
        holder.tvContent.setText(specialtylist.get(position).getContent());
        // The click listener is attached only if one was set before this row was bound; setting it
        // later affects only rows bound afterwards.
        if (mItemClickListener != null)
        {
            holder.llItemview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index is read when the tap happens rather than at bind time, so it
                    // follows the row if items above it were inserted or removed.
                    int layoutPosition=holder.getLayoutPosition();
                    mItemClickListener.onItemClick(holder.llItemview,layoutPosition);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return specialtylist.size();
    }

    private OnItemClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    class MyspecialtyViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;

        public MyspecialtyViewholder(View view) {
            super(view);
            // Fills the three @BindView fields from the row view; they stay null until this call
            // runs.
            KnifeKit.bind(this,view);
        }
    }
}
