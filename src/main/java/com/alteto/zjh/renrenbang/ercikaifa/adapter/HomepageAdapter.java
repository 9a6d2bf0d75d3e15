/*
 * Shows goods on the home page as rows of picture, name and price, backed by the list passed to
 * the constructor. Each bind puts a click listener on the row's RelativeLayout. That listener
 * hands the DataBean at the row's position to the Homepageinterface set through
 * setHomepageinterface. The callback is only read when a row is tapped, so it must be set before
 * the first tap.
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
import com.alteto.zjh.renrenbang.ercikaifa.bean.HomepageBean;

import java.util.List;

public class HomepageAdapter extends RecyclerView.Adapter<HomepageAdapter.Viewholder> {
    private Context context;
    private List<HomepageBean.DataBean> list;
    public HomepageAdapter(Context context, List<HomepageBean.DataBean> list){
        // The list is kept as given, not copied. Changes the caller makes to it appear once the
        // caller notifies the adapter.
        this.list =list;
        this.context = context;
    }
    Homepageinterface homepageinterface;
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.homepage_item,viewGroup,false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int i) {
        // Glide fetches the image from the goods path asynchronously; the text fields below are
        // set at once.
        Glide.with(context).load(list.get(i).getGoods_path()).into(viewholder.imageView);
        viewholder.textView.setText(list.get(i).getGoods_name());
        viewholder.textView2.setText(list.get(i).getGuige().getGoods_money());
        // A new listener is set on every bind and replaces the one from the row's previous
        // position. The final parameter i is captured, so a tap reports the position the row was
        // last bound to.
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read here with no null check, so setHomepageinterface must have
                // been called before any row is tapped.
                homepageinterface.data(list.get(i));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        TextView textView;
        ImageView imageView;
        TextView textView2;
        RelativeLayout relativeLayout;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.homepage_item_text);
            imageView = (ImageView)itemView.findViewById(R.id.homepage_item_image);
            textView2 = (TextView)itemView.findViewById(R.id.homepage_item_text2);
            relativeLayout = (RelativeLayout)itemView.findViewById(R.id.homepage_item_relative);
        }
    }

    /**
     * Can be called after the rows are bound, because the field is read only inside onClick.
     */
    public  void setHomepageinterface( Homepageinterface homepageinterface){
        this.homepageinterface = homepageinterface;
    }
    public interface Homepageinterface{
        void data(HomepageBean.DataBean bean);
    }
}
