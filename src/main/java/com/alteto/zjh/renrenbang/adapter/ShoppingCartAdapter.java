package com.alteto.zjh.renrenbang.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.CommodityPicInfo;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.List;

/**
 * ListView adapter for the cart. Each row has a check box, the goods' picture, title, size and
 * price, a quantity with minus/plus, and a delete button. Ticks, quantity changes and deletes go
 * to the screen through CheckInterface and ModifyCountInterface, which change the items.
 * isShow(true) shows the quantity controls, isShow(false) (editing) shows the delete buttons.
 */
public class ShoppingCartAdapter extends BaseAdapter {

    private List<ShopCarInfo.InfoBean> shoppingCartBeanList;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private Context context;
    private boolean isShow = true;

    public ShoppingCartAdapter(Context context) {
        this.context = context;
    }

    public void setShoppingCartBeanList(List<ShopCarInfo.InfoBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }

    public void isShow(boolean flag) {
        isShow = flag;
        notifyDataSetChanged();
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_product, parent, false);
            holder = new ViewHolder();
            holder.cbStore = convertView.findViewById(R.id.store_checkBox);
            holder.ivShowPic = convertView.findViewById(R.id.iv_shoppic);
            holder.tvGoodsname = convertView.findViewById(R.id.tv_goodsname);
            holder.tvGoodssize = convertView.findViewById(R.id.tv_goodssize);
            holder.tvGoodsprice = convertView.findViewById(R.id.tv_goodsprice);
            holder.etGoodnum = convertView.findViewById(R.id.et_good_num);
            holder.tvReduce = convertView.findViewById(R.id.tv_reduce);
            holder.tvAdd = convertView.findViewById(R.id.tv_add);
            holder.tvDelete = convertView.findViewById(R.id.tv_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShopCarInfo.InfoBean bean = shoppingCartBeanList.get(position);
        holder.cbStore.setChecked(bean.isChoosed());
        holder.tvGoodsname.setText(bean.getTitle());
        holder.tvGoodssize.setText(bean.getSize());
        holder.tvGoodsprice.setText(bean.getPresent());
        holder.etGoodnum.setText(bean.getG_num() + "");
        String picSrc = firstPicture(bean.getPic());
        if (picSrc != null) {
            ILFactory.getLoader().loadNet(holder.ivShowPic, "http://203.0.113.1" + picSrc, null);
        }

        holder.tvReduce.setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.etGoodnum.setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.tvAdd.setVisibility(isShow ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(isShow ? View.GONE : View.VISIBLE);

        holder.cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.setChoosed(((CheckBox) v).isChecked());
                if (checkInterface != null) {
                    checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
                }
            }
        });
        holder.tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doIncrease(position, holder.etGoodnum, holder.cbStore.isChecked());
                }
            }
        });
        holder.tvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.doDecrease(position, holder.etGoodnum, holder.cbStore.isChecked());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (modifyCountInterface != null) {
                    modifyCountInterface.childDelete(position);
                }
            }
        });
        return convertView;
    }

    /**
     * getPic() holds a JSON array of {"src": ...}; returns the first src, or null when there is
     * none or the text is not such an array.
     */
    private static String firstPicture(String pic) {
        if (TextUtils.isEmpty(pic)) {
            return null;
        }
        try {
            JsonElement parsed = new JsonParser().parse(pic);
            if (!parsed.isJsonArray()) {
                return null;
            }
            JsonArray array = parsed.getAsJsonArray();
            if (array.size() == 0) {
                return null;
            }
            return new Gson().fromJson(array.get(0), CommodityPicInfo.class).getSrc();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);
    }

    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView, boolean isChecked);

        void doDecrease(int position, View showCountView, boolean isChecked);

        void childDelete(int position);
    }

    class ViewHolder {
        CheckBox cbStore;
        ImageView ivShowPic;
        TextView tvGoodsname;
        TextView tvGoodssize;
        TextView tvGoodsprice;
        EditText etGoodnum;
        View tvReduce;
        View tvAdd;
        View tvDelete;
    }
}
