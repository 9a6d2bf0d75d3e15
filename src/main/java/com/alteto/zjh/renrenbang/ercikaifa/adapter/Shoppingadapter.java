/*
 * Adapter for cart rows inflated from shoppingcart_item, each holding a checkbox, a text and a
 * nested RecyclerView. The row count follows the list given to the constructor. setMyadapter
 * stores one Myadapterlistener, whose callback takes a whole list of cart entries.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ShoppingCartBean;

import java.util.List;

public class Shoppingadapter extends RecyclerView.Adapter<Shoppingadapter.ViewHolder> {

    private List<ShoppingCartBean.DataBean> list;

    private Context context;

    Myadapterlistener myadapterlistener;

    /**
     * The list is kept by reference and must not be null, since getItemCount reads its size.
     */
    public Shoppingadapter(List<ShoppingCartBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so layout params on the root element of shoppingcart_item are
        // not applied.
        View view = View.inflate(context, R.layout.shoppingcart_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        TextView textView;
        RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each view is looked up once per holder here, so binding needs no further
            // findViewById calls.
            checkBox = (CheckBox) itemView.findViewById(R.id.item_checkbox);
            textView = (TextView) itemView.findViewById(R.id.item_text);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.item_recyclerview);
        }
    }

    public void setMyadapter(Myadapterlistener myadapterlistener1) {
        this.myadapterlistener = myadapterlistener1;

    }

    /**
     * Receiver type that is handed the full list of cart entries, not a single row.
     */
    public interface Myadapterlistener {
        void callback(List<ShoppingCartBean.DataBean> list);

    }
}
