/*
 * Shows one category item of a horizontal release list. The constructor looks up its views by id,
 * and setIndexData loads the picture of the item at the given position. If a listener was set
 * beforehand, it also forwards row clicks with the holder's layout position, so
 * setOnItemClickListener must be called before setIndexData to take effect.
 */
package com.alteto.zjh.renrenbang.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.TypesInfo;

import java.util.List;

public class ReleaseListViewholder extends BaseHolder<List<String>> {
    private TextView tvRelease;
    private LinearLayout llItem;
    private RelativeLayout RlItem;
    private ImageView ivItem;
    private List<TypesInfo.InfoBean> data;

    private OnItemClickListener mItemClickListener;

    public ReleaseListViewholder(int layoutId, ViewGroup parent, int type) {
        super(layoutId,parent,type);
        tvRelease = itemView.findViewById(R.id.tv_relesename);
        llItem = itemView.findViewById(R.id.ll_item);
        RlItem = itemView.findViewById(R.id.rl_item);
        ivItem = itemView.findViewById(R.id.iv_item);
    }

    /**
     * Position must be a valid index into data, or get throws; the whole list is kept in the
     * field, not just the item.
     */
    public void setIndexData(List<TypesInfo.InfoBean> data, final int position, final Context context) {
        super.setReleasellist(data, position);
        this.data=data;
        ILFactory.getLoader().loadNet(ivItem, "http://203.0.113.10"+data.get(position).getPic(), null);


        if (mItemClickListener != null) {
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves made since binding.
                    int layoutPosition = getLayoutPosition();
                    mItemClickListener.onItemClick(llItem, layoutPosition);
                }
            });
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }



}
