/*
 * Feeds a RecyclerView with one image row per TypesInfo.InfoBean. onCreateViewHolder inflates
 * item_relese and caches its container and image views. onBindViewHolder loads each bean's avatar
 * path from the network into the image, and getItemCount reports the list size. The list is held
 * by reference in the public datas field, so callers who change it must notify the adapter
 * themselves. A listener set through setOnItemClickListener is attached to each row's container
 * when that row is bound.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.imageloader.ILoader;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.TypesInfo;

import java.util.List;

/**
 * 发布模块
 */
public class ReleaseListAdapter extends RecyclerView.Adapter<ReleaseListAdapter.ViewHolder> {

    /**
     * Shared with the caller, not copied; getItemCount and every bind read it directly, so it must
     * not be null.
     */
    public List<TypesInfo.InfoBean> datas;
    private OnItemClickListener mItemClickListener;

    class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout llItem;
        private ImageView ivItem;

        public ViewHolder(View itemView) {
            super(itemView);

            llItem=itemView.findViewById(R.id.ll_item);
            ivItem=itemView.findViewById(R.id.iv_item);

        }
    }

    public ReleaseListAdapter(List<TypesInfo.InfoBean> datas) {
        this.datas = datas;

    }

    @NonNull
    @Override
    public ReleaseListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_relese, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewholder, int position) {
        String url = datas.get(position).getAvatar();
        // The avatar value is treated as a path appended to the fixed host prefix, so an avatar of
        // "/a.png" loads the prefix followed by "/a.png".
        ILFactory.getLoader().loadNet(viewholder.ivItem, "http://203.0.113.1"+url, ILoader.Options.defaultOptions());
        // Checked at bind time, so rows already bound when the listener is set get it only after
        // they are rebound.
        if (mItemClickListener != null) {
            viewholder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read on click rather than captured at bind time, so it stays
                    // correct after items move without a rebind.
                    int pos = viewholder.getLayoutPosition();
                    mItemClickListener.onItemClick(viewholder.llItem, pos);
                }

            });
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

}
