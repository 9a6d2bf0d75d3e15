/*
 * Lists commodities from CommodityInformationInfo.InfoBean in item_shoplist rows, with the views
 * injected into ShopListViewholder by KnifeKit. Each bind parses the bean's pic string as a JSON
 * array of CommodityPicInfo, loads the first picture, and sets the title, description and present
 * price. If an OnItemClickListener is set at bind time, a click on the first child of the row's
 * container is reported together with the whole item view and the holder's position at the moment
 * of the click.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.CommodityInformationInfo;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter<ShopListAdapter.ShopListViewholder> {
    private final int ADVERTISEMENT_VIEW = 1002;
    private final int SHOPLIST_VIEW = 1002;
    /**
     * Held by reference; getItemCount and each bind read it directly.
     */
    private List<CommodityInformationInfo.InfoBean> shoplist;
    private OnItemClickListener mItemClickListener;


    public ShopListAdapter(List<CommodityInformationInfo.InfoBean> shoplist) {
        this.shoplist = shoplist;
    }

    @Override
    public ShopListViewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.item_shoplist, viewGroup, false);
        return new ShopListViewholder(view);
    }

    @Override
    public void onBindViewHolder(final ShopListViewholder shopListViewholder, final int position) {
        // The click target is the container's first child, not the whole row; getChildAt returns
        // null for an empty container, so the container needs at least one child whenever a
        // listener is set.
        View view=shopListViewholder.llItemview.getChildAt(0);

        Gson gson=new Gson();
        JsonParser jsonParser=new JsonParser();
        // Expects a JSON array string whose elements map, in order, to CommodityPicInfo.
        JsonArray asJsonArray = jsonParser.parse(shoplist.get(position).getPic()).getAsJsonArray();
        List<CommodityPicInfo> commodityPicInfolist=new ArrayList<>();
        for (JsonElement jsonElement : asJsonArray) {
            CommodityPicInfo commodityPicInfo = gson.fromJson(jsonElement, CommodityPicInfo.class);
            commodityPicInfolist.add(commodityPicInfo);
        }

        // Only the first picture is used, so the array needs at least one element.
        ILFactory.getLoader().loadNet(shopListViewholder.ivPic, "http://203.0.113.1"+commodityPicInfolist.get(0).getSrc(), null);
        shopListViewholder.tvShopname.setText(shoplist.get(position).getTitle());
        shopListViewholder.tvDesc.setText(shoplist.get(position).getDesc());
        shopListViewholder.tvPrice.setText(shoplist.get(position).getPresent());

        // Read at bind time, so rows bound before setOnItemClickListener get no click handler
        // until they are rebound.
        if (mItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read on click, so the index follows the row's current
                    // place in the layout rather than the position passed to this bind.
                    int pos = shopListViewholder.getLayoutPosition();
                    // Reports the whole item view even though the click landed on the child view.
                    mItemClickListener.onItemClick(shopListViewholder.itemView, pos);
                }

            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return shoplist.size();
    }

    class ShopListViewholder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_shopname)
        TextView tvShopname;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_itemview)
        LinearLayout llItemview;
        public ShopListViewholder(View view) {
            super(view);
            KnifeKit.bind(this,view);
        }
    }
}
