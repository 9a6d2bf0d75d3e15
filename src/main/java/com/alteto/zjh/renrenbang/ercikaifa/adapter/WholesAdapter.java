/*
 * Lists withdrawal records from TiXianBean, one row each, showing the amount after its label, the
 * creation time, and the state after a "状态" prefix. The list passed in is read directly at bind
 * time, so it is shared with the caller.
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
import com.alteto.zjh.renrenbang.sancikaifa.bean.TiXianBean;

import java.util.List;

public class WholesAdapter extends RecyclerView.Adapter<WholesAdapter.Viewholder> {
    private Context context;
    private List<TiXianBean> list;
    public WholesAdapter(List<TiXianBean> list, Context context) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.wholes_item,viewGroup,false);
        Viewholder viewholder=new Viewholder(view);
        return viewholder;
    }
    Searchinterface searchinterface;
    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, int i) {
        // The amount and the state are joined to their labels by string concatenation, so whatever
        // the getters return is shown as text; for example, a state of 1 appears as "状态1" with no
        // separator.
        viewholder.textView1.setText("提现金额："+list.get(i).getTi_money());
        viewholder.textView2.setText(list.get(i).getCreatetime());
        viewholder.textView3.setText("状态"+list.get(i).getState());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setSearchinterface(Searchinterface searchinterface) {
        this.searchinterface = searchinterface;
    }

    public  class Viewholder extends RecyclerView.ViewHolder {
        TextView textView1,textView2,textView3;
        /**
         * Looks up the three text views once per holder for reuse across binds.
         */
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 =itemView.findViewById(R.id.whiles_item_text1);
            textView2=itemView.findViewById(R.id.whiles_item_text2);
            textView3=itemView.findViewById(R.id.whiles_item_text3);
        }
    }
    public interface Searchinterface{
        void data(String string);
    }
}
