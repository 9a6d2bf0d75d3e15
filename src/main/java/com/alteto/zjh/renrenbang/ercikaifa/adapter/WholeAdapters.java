/*
 * Shows the goods of one order as a nested list inside a WholeAdapter row, one row per FuBean.
 * Each row takes the name, image path, price and specification from the first goods entry of that
 * FuBean, and the quantity from the FuBean itself; Glide loads the image.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;

import java.util.List;

public class WholeAdapters extends RecyclerView.Adapter<WholeAdapters.Viewholder> {
    private Context context;
    private List<WholeBean.DataBean.FuBean> list;
    private LinearLayoutManager linearLayoutManager;
    public WholeAdapters(List<WholeBean.DataBean.FuBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public WholeAdapters.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.wholeitem_item,viewGroup,false);
        Viewholder viewholder=new Viewholder(view);
        return viewholder;
    }
    Wholeinterface wholeinterface;

    @Override
    public void onBindViewHolder(@NonNull WholeAdapters.Viewholder viewholder, final int i) {
        // Only get(0) is read, so each FuBean needs at least one goods entry, and further entries
        // are not displayed.
        viewholder.textView1.setText(list.get(i).getGoods().get(0).getGoods().getGoods_name());
        viewholder.textView3.setText(list.get(i).getGoods().get(0).getGuige().getGoods_money());
        // Glide loads the image from the goods path asynchronously into this row's ImageView.
        Glide.with(context).load(list.get(i).getGoods().get(0).getGoods().getGoods_path()).into(viewholder.imageView1);
        viewholder.textView2.setText(list.get(i).getGoods().get(0).getGuige().getGoods_guige());
        // Concatenating with an empty string turns the quantity into a String, so the String
        // overload of setText is used.
        viewholder.textView4.setText(""+list.get(i).getGoods_num());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public void setWholeinterface(Wholeinterface wholeinterface) {
        this.wholeinterface = wholeinterface;
    }
    public  class Viewholder extends RecyclerView.ViewHolder {
        TextView textView1,textView2,textView3,textView4;
        ImageView imageView1;
        /**
         * Resolves the four text views and the image once per holder; text3 through text6 receive
         * the name, specification, price and quantity in that order.
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 =itemView.findViewById(R.id.whole_item_text3);
            textView2=itemView.findViewById(R.id.whole_item_text4);
            textView3=itemView.findViewById(R.id.whole_item_text5);
            textView4=itemView.findViewById(R.id.whole_item_text6);
            imageView1=itemView.findViewById(R.id.whole_item_image2);
        }
    }
    public interface Wholeinterface{
        void data(String string);
    }
}
