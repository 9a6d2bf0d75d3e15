/*
 * Shows the goods of one category. Each row has an image loaded with Glide from goods_path, the
 * name, the short description and the price taken from the goods' guige. Two touch targets per row
 * report the GoodsBean to one Classifcationsinterface listener: clickType 1 comes from imageView2
 * and 2 from the whole relative layout.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ClassificationBean;

import java.util.List;

public class ClassifcationsAdapter  extends RecyclerView.Adapter<ClassifcationsAdapter.Viewholder>{
    private Context context;
    private List<ClassificationBean.DataBean.GoodsBean> list;
    /**
     * Must be set via setClassifcationsinterface before any tap; neither click handler checks it
     * for null.
     */
    Classifcationsinterface classifcationsinterface;
    /**
     * One field for all rows, rewritten right before each callback and passed along as its
     * argument.
     */
    int clickType;

    public ClassifcationsAdapter(List<ClassificationBean.DataBean.GoodsBean> list, Context context) {
        this.list = list;
        this.context = context;

    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView textView2;
        TextView textView3;
        ImageView imageView;
        ImageView imageView2;
        RelativeLayout relativeLayout;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.classifcations_item_text);
            textView2 = itemView.findViewById(R.id.classifcations_item_text2);
            textView3 = itemView.findViewById(R.id.classifcations_item_text3);
            imageView = itemView.findViewById(R.id.classifcations_item_image);
            imageView2 = itemView.findViewById(R.id.classifcations_item_image2);
            relativeLayout = itemView.findViewById(R.id.classifcations_item_relative);
        }
    }


    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.classifcations_item,
                viewGroup, false);
        Viewholder viewholder = new Viewholder(view);

        return viewholder;
    }


    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        // Glide.with(context) ties the load to that context's lifecycle, and into() on a recycled
        // ImageView cancels the request the view held before, so a reused row does not show the
        // previous goods' picture.
        Glide.with(context).load(list.get(i).getGoods_path()).into(viewholder.imageView);
        viewholder.textView.setText(list.get(i).getGoods_name());
        viewholder.textView2.setText(list.get(i).getGoods_jianjie());
        // getGuige() is dereferenced without a check, so every goods entry needs a guige object.
        viewholder.textView3.setText(list.get(i).getGuige().getGoods_money());
        viewholder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType=1;
                // The handler captures position i from bind time, so it reports the item this row
                // showed when it was last bound.
                classifcationsinterface.data(list.get(i),clickType);
            }
        });
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType=2;
                classifcationsinterface.data(list.get(i),clickType);
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setClassifcationsinterface(Classifcationsinterface classifcationsinterface) {
        this.classifcationsinterface = classifcationsinterface;
    }

    //自定义一个接口,处理点击事件
    public interface Classifcationsinterface {
        void data(ClassificationBean.DataBean.GoodsBean list, int clickType);
    }
}
