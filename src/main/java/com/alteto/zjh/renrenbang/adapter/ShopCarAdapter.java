/*
 * Binds cart entries to item_shopcar rows, with the views injected into ShopCarViewHolder by
 * KnifeKit when each holder is built. Each bind decodes the bean's pic JSON array into
 * CommodityPicInfo objects and loads the first picture. It then fills the store name, title, size,
 * price and quantity, and mirrors the bean's chosen flag onto the check box. Clicking the check
 * box stores the new state in the bean and then reports position and state through CheckInterface,
 * which must be set before any click. getGroup hands callers the raw bean at an index.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;

import java.util.ArrayList;
import java.util.List;

public class ShopCarAdapter extends RecyclerView.Adapter<ShopCarAdapter.ShopCarViewHolder> {
    private boolean flag = true;
    /**
     * Held by reference; the chosen flags kept in these beans decide each check box on every bind.
     */
    private List<ShopCarInfo.InfoBean> shopcarlist;
    private CheckInterface checkInterface;

    public ShopCarAdapter(List<ShopCarInfo.InfoBean> shopcarlist) {
        this.shopcarlist = shopcarlist;
        notifyDataSetChanged();
    }

    // 对外提供方法
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * Returns the bean itself typed as Object; an index outside the list throws as List.get does.
     */
    public Object getGroup(int i) {
        return shopcarlist.get(i);
    }

    @NonNull
    @Override
    public ShopCarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view= LayoutInflater.from(context).inflate(R.layout.item_shopcar,parent,false);

        return new ShopCarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ShopCarViewHolder holder, int position) {
        final ShopCarInfo.InfoBean infoBean = shopcarlist.get(position);

        Gson gson=new Gson();
        JsonParser jsonParser=new JsonParser();
        // Must be a JSON array string; each element becomes one CommodityPicInfo, in order.
        JsonArray asJsonArray = jsonParser.parse(shopcarlist.get(position).getPic()).getAsJsonArray();
        List<CommodityPicInfo> commodityPicInfolist=new ArrayList<>();
        for (JsonElement jsonElement : asJsonArray) {
            CommodityPicInfo commodityPicInfo = gson.fromJson(jsonElement, CommodityPicInfo.class);
            commodityPicInfolist.add(commodityPicInfo);
        }

        holder.tvStorename.setText(shopcarlist.get(position).getS_title());
        holder.tvGoodsname.setText(shopcarlist.get(position).getTitle());
        holder.tvGoodssize.setText(shopcarlist.get(position).getSize());
        holder.tvGoodsprice.setText(shopcarlist.get(position).getPresent());
        // Concatenating with an empty string turns the quantity into text whatever its type; an
        // int passed straight to setText would instead be taken as a string resource id.
        holder.etGoodnum.setText(""+shopcarlist.get(position).getG_num());
        // Only element 0 is used, so the pic array needs at least one entry.
        ILFactory.getLoader().loadNet(holder.ivGoodsimage, "http://203.0.113.1"+commodityPicInfolist.get(0).getSrc(), null);

        // position is the value captured at this bind; the listener is replaced on every bind, so
        // a recycled row reports its latest bound position.
        holder.cb_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按复选框状态设置当前店铺选中状态
                infoBean.setChoosed(((CheckBox)v).isChecked());
                // checkInterface is used without a check, so setCheckInterface must run before the
                // first click.
                checkInterface.checkGroup(position,((CheckBox) v).isChecked());//向外暴露接口
            }
        });

        // 更新状态
        if(shopcarlist.get(position).isChoosed()==true){
            holder.cb_store.setChecked(true);
        }else {
            holder.cb_store.setChecked(false);
        }
    }

    @Override
    public int getItemCount() {
        return shopcarlist.size();
    }

    /**
     * The fields are package-visible rather than private because the binding class in this package
     * assigns them directly.
     */
    class ShopCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_storename)
        TextView tvStorename;
        @BindView(R.id.tv_goodsname)
        TextView tvGoodsname;
        @BindView(R.id.tv_goodssize)
        TextView tvGoodssize;
        @BindView(R.id.tv_goodsprice)
        TextView tvGoodsprice;
        @BindView(R.id.et_good_num)
        EditText etGoodnum;
        @BindView(R.id.iv_goodsimage)
        ImageView ivGoodsimage;
        @BindView(R.id.store_checkBox)
        CheckBox cb_store;

        public ShopCarViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from this row; the fields stay null until this call
            // returns.
            KnifeKit.bind(this,itemView);
        }
    }

    //回调接口
    public interface CheckInterface {

        void checkGroup(int position, boolean isChecked);

    }
}
