/*
 * Backs a RecyclerView with one refund_item row per string in the list given to the constructor.
 * The row count comes from the size of that list alone. An Applyaftersaleinterface callback can be
 * stored through its setter.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alteto.zjh.renrenbang.R;

import java.util.List;

public class RefundAdapter extends RecyclerView.Adapter<RefundAdapter.Viewholder> {
    private Context context;
    private List<String> list;
    /**
     * Keeps the list by reference; it must not be null, because getItemCount calls size on it.
     */
    public RefundAdapter(List<String> list,Context context){
        this.list = list;
        this.context = context;
    }
    Applyaftersaleinterface applyaftersaleinterface;
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row is a fresh inflation of refund_item with the RecyclerView as parent, not
        // attached to it.
        View view = LayoutInflater.from(context).inflate(R.layout.refund_item,viewGroup,false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {

    }

    @Override
    public int getItemCount() {
        // Only the number of strings matters here. An empty list produces no rows.
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        public Viewholder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public  void setApplyaftersaleinterface( Applyaftersaleinterface applyaftersaleinterface){
        this.applyaftersaleinterface=applyaftersaleinterface;
    }
    public interface Applyaftersaleinterface{
        void data(int i);
    }
}
