/*
 * Lists reviews in a RecyclerView, each row showing a date and the review text. The adapter owns
 * its own ArrayList. setlist replaces its contents and addlist appends to them; both copy the
 * entries from the list they are given, then call notifyDataSetChanged so every row is rebound.
 * onBindViewHolder formats the row's createtime as a yyyy-MM-dd date.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.PingjiaBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.Viewholder> {
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setlist or addlist is called. It stays the
     * same object for the adapter's whole life.
     */
    private List<PingjiaBean.DataBean> list = new ArrayList<>();

    public EvaluateAdapter( Context context) {

        this.context = context;
    }

    public void setlist(List<PingjiaBean. DataBean> list) {
        // Clearing first makes setlist a full replacement. Only the elements are copied, so later
        // changes to the caller's list do not reach the adapter.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    public void addlist(List<PingjiaBean. DataBean> list) {
        // Appends without clearing, so it fits loading a further page after setlist. Duplicate
        // entries are kept as they are.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    Applyaftersaleinterface applyaftersaleinterface;
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.evaluate_item,viewGroup,false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder,final int i) {
        // A new formatter is built on every bind and uses the device's default time zone. For
        // example, a createtime of "86400" becomes 86,400,000 ms, which is 1970-01-02 in UTC. A
        // value that is not numeric makes Integer.valueOf throw NumberFormatException.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      // createtime is in seconds; DateFormat.format takes milliseconds since the epoch.
      String data= format.format(Integer.valueOf(list.get(i).getCreatetime()) * 1000L);
        viewholder.textView1.setText(data);
        viewholder.textView2.setText(list.get(i).getPing_text());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class Viewholder extends RecyclerView.ViewHolder{
        TextView textView1;
        TextView textView2;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 = (TextView)itemView.findViewById(R.id.evaluate_item_time);
            textView2 = (TextView)itemView.findViewById(R.id.evaluate_item_text);
        }
    }
    public  void setApplyaftersaleinterface( Applyaftersaleinterface applyaftersaleinterface){
        this.applyaftersaleinterface=applyaftersaleinterface;
    }
    public interface Applyaftersaleinterface{
        void data(int i);
    }
}
