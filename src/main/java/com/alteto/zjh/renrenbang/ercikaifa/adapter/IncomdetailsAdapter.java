/*
 * Shows income entries in a RecyclerView, one row per ShouYiBean in the list given to the
 * constructor. Each row shows the order number, the creation time and the amount. Rows have no
 * click handling. An Applyaftersaleinterface callback can be stored through its setter.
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
import com.alteto.zjh.renrenbang.sancikaifa.bean.ShouYiBean;

import java.util.List;

public class IncomdetailsAdapter extends RecyclerView.Adapter<IncomdetailsAdapter.Viewholder> {
    private Context context;
    private List<ShouYiBean> list;
    /**
     * Keeps the list by reference; it must not be null, because getItemCount calls size on it.
     */
    public IncomdetailsAdapter( List<ShouYiBean> list,Context context){
        this.list = list;
        this.context = context;
    }
    Applyaftersaleinterface applyaftersaleinterface;
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(context).inflate(R.layout.incomdetails_item,viewGroup,false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        // The order number is shown after a fixed Chinese label.
        viewholder.order_id.setText("订单编号："+list.get(i).getOrder_sn());
        // Concatenating with an empty string shows createtime exactly as stored, with no date
        // formatting.
        viewholder.tv_sj.setText(""+list.get(i).getCreatetime());
        viewholder.monery_tv.setText(list.get(i).getMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView order_id,monery_tv;

        private TextView tv_sj;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            // These lookups use the generic findViewById, so no casts are needed. A view stays
            // null if the incomdetails_item layout lacks its id.
            order_id=itemView.findViewById(R.id.order_id);
            monery_tv=itemView.findViewById(R.id.monery_tv);
            tv_sj=itemView.findViewById(R.id.tv_sj);
        }
    }
    public  void setApplyaftersaleinterface( Applyaftersaleinterface applyaftersaleinterface){
        this.applyaftersaleinterface=applyaftersaleinterface;
    }
    public interface Applyaftersaleinterface{
        void data(int i);
    }
}
