/*
 * Shows the goods lines of one order in a RecyclerView, one row per element of list.getFu(), each
 * with the goods name, price, quantity and picture. The adapter keeps the single DataBean it was
 * built with and reads from it on every call. getItemCount takes the size of that list, and
 * onBindViewHolder reads the element at the same position. A callback of type Addressinterface can
 * be stored through setAddressinterface.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.AddressBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.OrderxiangqingBean;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.Viewholder> {
    private Context context;
    private OrderxiangqingBean.DataBean list;
    /**
     * Keeps the given bean and context by reference, without copying. The bean must not be null,
     * because getItemCount calls list.getFu() on it.
     */
    public ConfirmOrderAdapter(OrderxiangqingBean.DataBean list, Context context){
        this.list = list;
        this.context = context;
    }
    Addressinterface addressinterface;
    int c;
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot set to false gives the row the RecyclerView's
        // layout params but leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.confirmorder_item,viewGroup,false);
        Viewholder holder = new Viewholder(view);
        return holder;
        
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int i) {
        viewholder.textView1.setText(list.getFu().get(i).getGoods().getGoods().getGoods_name());
        // Appending the price to an empty string hands setText a String whatever type
        // getGoods_money returns. An int passed directly would be taken as a string resource id.
        viewholder.textView2.setText(list.getFu().get(i).getGoods().getGuige().getGoods_money()+"");
        // The quantity is the row's own.
        viewholder.textView3.setText(list.getFu().get(i).getGoods_num()+"");
        // Glide loads the picture asynchronously into the row's ImageView. Because rows are
        // recycled, each bind starts a load for the new position into the same view.
        Glide.with(context).load(list.getFu().get(i).getGoods().getGoods().getGoods_path()).into(viewholder.imageView);
    }
    @Override
    public int getItemCount() {
        return list.getFu().size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        TextView textView1;
        TextView textView2;
        TextView textView3;
        ImageView imageView;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 = (TextView)itemView.findViewById(R.id.confirmorder_text);
            textView2 = (TextView)itemView.findViewById(R.id.confirmorder_jiage);
            textView3 = (TextView)itemView.findViewById(R.id.confirmorder_shuliang);
            imageView = (ImageView)itemView.findViewById(R.id.confirmorder_image3);
        }
    }

    /**
     * Only stores the callback in the package-visible field; passing null clears it.
     */
    public void setAddressinterface(ConfirmOrderAdapter.Addressinterface addressinterface){
        this.addressinterface = addressinterface;
    }
    public interface Addressinterface{
        void data(AddressBean.DataBean moren, int i);
    }
}
