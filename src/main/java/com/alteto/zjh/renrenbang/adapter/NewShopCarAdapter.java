/*
 * Renders cart items in a ListView, reusing row views through a ViewHolder kept in the view tag,
 * and switches each row between quantity controls and a delete button according to isShow. The
 * adapter never changes quantities or removes items itself. Each click is forwarded with the row
 * position, and any change must come from the receiver, which then resets the list or triggers a
 * notify. The checked state is the only value written back, directly onto the bean, before its
 * callback runs.
 */
package com.alteto.zjh.renrenbang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter for cart items. Check clicks go back to the screen through CheckInterface,
 * quantity and delete clicks through ModifyCountInterface.
 */
public class NewShopCarAdapter extends BaseAdapter {

    private List<ShopCarInfo.InfoBean> shoppingCartBeanList;
    //自定义接口，用于回调按钮点击事件到Activity
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private Context context;
    /**
     * Starts true, so rows show the quantity controls until isShow(false) is called.
     */
    private boolean isShow = true;

    public NewShopCarAdapter(Context context) {
        this.context = context;
    }


    /** true shows the quantity controls, false (editing) the delete buttons. */
    public void isShow(boolean flag) {
        isShow = flag;
        notifyDataSetChanged();
    }

    /**
     * The list is kept by reference; null is allowed and yields an empty list through getCount.
     */
    public void setShoppingCartBeanList(List<ShopCarInfo.InfoBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);
    }

    public interface ModifyCountInterface {
        /**
         * showCountView is the row's quantity EditText, so the receiver can read or rewrite the
         * displayed count; isChecked is the row's checked state captured at bind time.
         */
        void doIncrease(int position, View showCountView, boolean isChecked);

        void doDecrease(int position, View showCountView, boolean isChecked);

        void childDelete(int position);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView can be attached before any data arrives.
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        // Assumes setShoppingCartBeanList has supplied a list that contains this position.
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ShopCarInfo.InfoBean shoppingCartBean = shoppingCartBeanList.get(position);
        final boolean isChoosed = shoppingCartBean.isChoosed();

        // Inflates the row and looks up its views only for new rows; recycled rows reuse the
        // holder stored in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_product, parent, false);
            holder.tvGoodsname = convertView.findViewById(R.id.tv_goodsname);
            holder.tvGoodsprice = convertView.findViewById(R.id.tv_goodsprice);
            holder.tvGoodssize = convertView.findViewById(R.id.tv_goodssize);
            holder.etGoodnum = convertView.findViewById(R.id.et_good_num);
            holder.ivShowPic = convertView.findViewById(R.id.iv_shoppic);
            holder.cbStore = convertView.findViewById(R.id.store_checkBox);
            holder.llAmount = convertView.findViewById(R.id.ll_amount);
            holder.tvDelete = convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // Parses the pic string as a JSON array and converts each element to CommodityPicInfo with
        // Gson; a value that is not a JSON array makes getAsJsonArray throw, and binding of this
        // row fails.
        JsonArray array = parser.parse(shoppingCartBean.getPic()).getAsJsonArray();
        List<CommodityPicInfo> commodityPicList = new ArrayList<>();
        for (JsonElement ele : array) {
            CommodityPicInfo commodityPic = gson.fromJson(ele, CommodityPicInfo.class);
            commodityPicList.add(commodityPic);
        }

        holder.tvGoodsname.setText(shoppingCartBean.getTitle());
        holder.tvGoodssize.setText(shoppingCartBean.getSize());
        holder.tvGoodsprice.setText(shoppingCartBean.getPresent());
        // Concatenating with "" turns the count into a String before it reaches setText.
        holder.etGoodnum.setText(shoppingCartBean.getG_num() + "");
        holder.cbStore.setChecked(isChoosed);
        // The two visibility settings are opposites, so exactly one of the quantity block and the
        // delete text is shown.
        holder.llAmount.setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(isShow ? View.GONE : View.VISIBLE);
        final EditText count = holder.etGoodnum;
        // A single listener serves three views and dispatches on view id; any id other than the
        // two buttons, which here means only tvDelete, is handled as a delete.
        View.OnClickListener modify = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnIncrease) {
                    modifyCountInterface.doIncrease(position, count, isChoosed);
                } else if (v.getId() == R.id.btnDecrease) {
                    modifyCountInterface.doDecrease(position, count, isChoosed);
                } else {
                    modifyCountInterface.childDelete(position);
                }
            }
        };
        // Listeners are set again on every bind, so a recycled row reports its current position
        // and bean rather than those of the row it first showed.
        convertView.findViewById(R.id.btnIncrease).setOnClickListener(modify);
        convertView.findViewById(R.id.btnDecrease).setOnClickListener(modify);
        holder.tvDelete.setOnClickListener(modify);
        holder.cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is updated before the callback, so checkGroup already sees the new
                // state in the list.
                shoppingCartBean.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });
        return convertView;
    }


    class ViewHolder {
        public TextView tvGoodsname;
        public TextView tvGoodsprice;
        public TextView tvGoodssize;
        public EditText etGoodnum;
        public ImageView ivShowPic;
        public CheckBox cbStore;
        public View llAmount;
        public TextView tvDelete;
    }
}
