/*
 * Shows shopping-cart entries, each with its own check box. Each bind parses the bean's pic string
 * as a JSON array of CommodityPicInfo, loads the first picture, fills the description, size and
 * price texts, and restores the check box from the bean's chosen flag. A click on the check box
 * writes the new state back into the bean and then reports the bound position and state through
 * CheckInterface, so the beans, not the recycled views, keep the selection. The Context given to
 * the constructor is used for inflation, and setCheckInterface must be called before any check box
 * is clicked.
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

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;

import java.util.ArrayList;
import java.util.List;

public class ScAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Held by reference; the check state lives in these beans, not in the views.
     */
    private List<ShopCarInfo.InfoBean> list;
    private CheckInterface checkInterface;

    /**
     * 有参构造函数
     *
     * @param context 上下文
     * @param list    集合
     */
    public ScAdapter(Context context, List<ShopCarInfo.InfoBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_shopcar, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(itemView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Declared final so the click listener below can write back into this same bean.
        final ShopCarInfo.InfoBean datasBean = list.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;

        Gson gson=new Gson();
        JsonParser jsonParser=new JsonParser();
        // getPic() must hold a JSON array string; malformed text or a non-array value makes this
        // line throw.
        JsonArray asJsonArray = jsonParser.parse(datasBean.getPic()).getAsJsonArray();
        List<CommodityPicInfo> commodityPicInfolist=new ArrayList<>();
        // Each element is mapped to one CommodityPicInfo in array order, so index 0 below is the
        // first picture in the array.
        for (JsonElement jsonElement : asJsonArray) {
            CommodityPicInfo commodityPicInfo = gson.fromJson(jsonElement, CommodityPicInfo.class);
            commodityPicInfolist.add(commodityPicInfo);
        }

        //当前商店是否已经选中
        if (datasBean.isChoosed()) {
            myViewHolder.cbStore.setChecked(true);
        } else {
            myViewHolder.cbStore.setChecked(false);
        }

        //设置内容
        myViewHolder.tvGoodsname.setText(datasBean.getDesc());
        myViewHolder.tvGoodssize.setText(datasBean.getSize());
        myViewHolder.tvGoodsprice.setText(datasBean.getPresent());

        // Only the first picture is shown, so the array needs at least one element.
        ILFactory.getLoader().loadNet(myViewHolder.ivShowPic, "http://203.0.113.1"+commodityPicInfolist.get(0).getSrc(), null);


        // A new listener replaces the old one on every bind, so a recycled check box reports the
        // position it was last bound to, using the captured position rather than the holder's
        // current one.
        myViewHolder.cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //按复选框状态设置当前店铺选中状态
                datasBean.setChoosed(((CheckBox)v).isChecked());
                // Called without a null check, so a CheckInterface must be registered before the
                // first click.
                checkInterface.checkGroup(position,((CheckBox) v).isChecked());//向外暴露接口
            }
        });



    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * 自定义ViewHolder类，取得控件实例
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvGoodsname, tvGoodssize, tvGoodsprice;
        public EditText etGoodnum;
        public ImageView ivShowPic;
        public CheckBox cbStore;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvGoodsname = itemView.findViewById(R.id.tv_goodsname);
            tvGoodsprice = itemView.findViewById(R.id.tv_goodsprice);
            tvGoodssize = itemView.findViewById(R.id.tv_goodssize);
            etGoodnum = (EditText) itemView.findViewById(R.id.et_good_num);
            ivShowPic = itemView.findViewById(R.id.iv_goodsimage);
            cbStore = (CheckBox) itemView.findViewById(R.id.store_checkBox);

        }

    }

    public CheckInterface getCheckInterface() {
        return checkInterface;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    //回调接口
    public interface CheckInterface {

        /**
         * Receives the position and the check box state after the bean's chosen flag has already
         * been updated.
         */
        void checkGroup(int position, boolean isChecked);

    }


}
