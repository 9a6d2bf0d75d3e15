/*
 * Shows logistics tracking entries in a RecyclerView, one row per WuliuBean.DataBean, with each
 * entry's context text and its time. The adapter reads the list it was given at every bind, so
 * that list is shared with the caller, and changes to it appear only after the caller notifies the
 * adapter.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WuliuBean;

import java.util.List;

public class TrackingordersAdapter extends RecyclerView.Adapter<TrackingordersAdapter.Viewholder> {
    private Context context;
    private List<WuliuBean.DataBean> list;
    private LinearLayoutManager linearLayoutManager;
    private SharedPreferences sharedPreferences;
    public TrackingordersAdapter(Context context, List<WuliuBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public TrackingordersAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false lets the row take its layout params
        // from the RecyclerView while leaving attachment to the RecyclerView.
        View view= LayoutInflater.from(context).inflate(R.layout.trackingorders_item,viewGroup,false);
        Viewholder viewholder=new Viewholder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull TrackingordersAdapter.Viewholder viewholder, int i) {
        // Position i indexes straight into the list, so the size reported by getItemCount must
        // match the list being bound.
        viewholder.textView.setText(list.get(i).getContext());
        viewholder.time.setText(list.get(i).getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView,time;

        /**
         * Looks up both text views once per holder so that binding does not repeat findViewById.
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView=itemView.findViewById(R.id.trackingorders_item_text);
            time=itemView.findViewById(R.id.trackingorders_item_time);

        }
    }
}
