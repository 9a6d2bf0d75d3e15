/*
 * Shows cart rows from a list of cart entries, each with the goods image, name, price prefixed by
 * ￥, spec text, a checkbox, a Titlest view and a button. The owner replaces the data with setlist
 * and registers one Shoppinginterface through setShoppingdapters. Each user action on a row goes
 * to that receiver's callback with the entry, a row index and a click type. Type 1 is a checkbox
 * change on an entry whose getXia_state is 0, type 2 is the Titlest view firing getch, and type 3
 * is the shopping_delete button. The checked flag is kept on the entry's goods object, so it
 * outlives view reuse.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.Titlest;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShoppingCartBean;

import java.util.ArrayList;
import java.util.List;

public class ShoppingAdapters extends RecyclerView.Adapter<ShoppingAdapters.ViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setlist is first called.
     */
    private List<ShoppingCartBean.DataBean> list = new ArrayList<>();

    private Context context;
    Shoppinginterface shoppinginterface;
    /**
     * One field for all rows, written just before each callback, so it only holds the type of the
     * latest action.
     */
    int clickType;

    public ShoppingAdapters(Context context) {
        this.context = context;
    }

    /**
     * Receiver for row actions; postition is a row index and clickType is 1, 2 or 3 as set by the
     * listeners in onBindViewHolder.
     */
    public interface Shoppinginterface {
        void callback(ShoppingCartBean.DataBean dataBean, int postition, int clickType);

    }

    /**
     * Stores the given list reference itself and rebinds every visible row; a null list would make
     * getItemCount throw.
     */
    public void setlist(List<ShoppingCartBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ShoppingAdapters.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout params declared on the root element of
        // shoppingcart_item2 are not applied to the row.
        View view = View.inflate(context, R.layout.shoppingcart_item2, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {

        // Glide loads the goods image by its path into the row's ImageView, replacing whatever a
        // reused view showed before.
        Glide.with(context).load(list.get(position).getGoods().getGoods_path()).into(viewHolder.simpleDraweeView);
        viewHolder.textView.setText(list.get(position).getGoods().getGoods_name());
        viewHolder.textView2.setText("￥" + list.get(position).getGuige().getGoods_money());
        viewHolder.textView3.setText("" + list.get(position).getGuige().getGoods_guige());
        // A view shown before for another row still has that bind's listener here, which reads
        // the row the view shows now, so restoring the stored checked flag stores this row's own
        // flag. The box is clickable again after an off-shelf row made it unclickable.
        viewHolder.checkBoxl.setClickable(true);
        viewHolder.checkBoxl.setChecked(list.get(position).getGoods().isIschecked());

        viewHolder.checkBoxl.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The holder's current layout position is read at change time, not the bind-time
                // position, so a reused view updates the entry it shows now.
                int row = viewHolder.getLayoutPosition();
                // A state of 1 blocks the change: the box is made unclickable and a toast is
                // shown, and the stored flag is left as it was. A state of 0 stores the new flag
                // and reports type 1. Any other state does nothing.
                if (list.get(row).getXia_state() == 1) {
                    viewHolder.checkBoxl.setClickable(false);
                    Toast.makeText(context, "该商品已下架，或库存不足，无法购买", Toast.LENGTH_LONG).show();
                } else if(list.get(row).getXia_state() == 0){
                    list.get(row).getGoods().setIschecked(isChecked);
                    clickType = 1;
                    if (shoppinginterface != null) {
                        shoppinginterface.callback(list.get(row), row, clickType);
                    }
                }
            }
        });
        // Gives the Titlest view this adapter, the whole list and this row's bind-time position;
        // what it does with them is decided inside Titlest.
        viewHolder.titleView.chuan(this, list, position);
        viewHolder.titleView.setTitleinterface(new Titlest.Titleinterface() {
            @Override
            public void getch() {
                // Reports type 2 with the position captured when this row was bound.
                clickType = 2;
                shoppinginterface.callback(list.get(position), position, clickType);
            }
        });
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports type 3 for the shopping_delete button, again with the position captured
                // at bind time.
                clickType = 3;
                shoppinginterface.callback(list.get(position), position, clickType);
            }
        });

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView, textView2, textView3;
        CheckBox checkBoxl;
        ImageView simpleDraweeView;
        Button button;
        Titlest titleView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item2_text1);
            textView2 = (TextView) itemView.findViewById(R.id.item2_text2);
            textView3 = (TextView) itemView.findViewById(R.id.item2_text3);
            checkBoxl = (CheckBox) itemView.findViewById(R.id.item2_checked);
            simpleDraweeView = (ImageView) itemView.findViewById(R.id.item2_imageview);
            titleView = (Titlest) itemView.findViewById(R.id.titleview);
            button = (Button) itemView.findViewById(R.id.shopping_delete);
        }
    }

    /**
     * Holds one receiver; a later call replaces the earlier one.
     */
    public void setShoppingdapters(Shoppinginterface shoppinginterface1) {
        this.shoppinginterface = shoppinginterface1;
    }
}
