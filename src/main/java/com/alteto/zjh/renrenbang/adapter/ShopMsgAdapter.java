/*
 * Shows shop entries from ShopmsgInfo.InfoBean in item_shopmsg rows, with the views injected into
 * ShopMsgViewHolder by KnifeKit. Each bind sets the title, camp text and address, loads the bean's
 * pic value as one path after the host prefix, and sets the rating bar's star count from the bean.
 * A click listener, if set before the bind, goes on the container's first child and reports the
 * item view with the holder's position at the moment of the click.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.ShopmsgInfo;

import java.util.List;

public class ShopMsgAdapter extends RecyclerView.Adapter<ShopMsgAdapter.ShopMsgViewHolder> {
    /**
     * Held by reference, not copied; every bind and getItemCount read it directly.
     */
    private List<ShopmsgInfo.InfoBean> shopmsglist;
    private OnItemClickListener mItemClickListener;

    public ShopMsgAdapter(List<ShopmsgInfo.InfoBean> shopmsglist) {
        this.shopmsglist = shopmsglist;
    }

    @Override
    public ShopMsgViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context=viewGroup.getContext();
        View view=LayoutInflater.from(context).inflate(R.layout.item_shopmsg,viewGroup,false);
        return new ShopMsgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopMsgViewHolder shopMsgViewHolder, final int position) {

        // The container must have a child when a listener is set, since the listener is attached
        // to child 0.
        View view=shopMsgViewHolder.llItemview.getChildAt(0);
        shopMsgViewHolder.tvCompanyname.setText(shopmsglist.get(position).getTitle());
        // Here pic is used directly as a path, not parsed as a JSON array as in the commodity
        // adapters.
        ILFactory.getLoader().loadNet(shopMsgViewHolder.ivShoppic, "http://203.0.113.1"+shopmsglist.get(position).getPic(), null);
        shopMsgViewHolder.tvContent.setText(shopmsglist.get(position).getCamp());
        shopMsgViewHolder.tvAddress.setText(shopmsglist.get(position).getAddress());
        // setNumStars changes how many stars the bar draws, not its rating; a star value of 3
        // draws a bar of three stars and leaves the rating as it was.
        shopMsgViewHolder.rbRatingBar.setNumStars(shopmsglist.get(position).getStar());

        // Evaluated on each bind, so a listener set later reaches only rows bound after that.
        if (mItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up at click time so it reflects the row's current
                    // place in the layout.
                    int pos = shopMsgViewHolder.getLayoutPosition();
                    mItemClickListener.onItemClick(shopMsgViewHolder.itemView, pos);
                }

            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return shopmsglist.size();
    }


    class ShopMsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_companyname)
        TextView tvCompanyname;
        @BindView(R.id.iv_shoppic)
        ImageView ivShoppic;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.rb_ratingBar)
        RatingBar rbRatingBar;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;


        public ShopMsgViewHolder(View view) {
            super(view);
            KnifeKit.bind(this, view);
        }
    }
}
