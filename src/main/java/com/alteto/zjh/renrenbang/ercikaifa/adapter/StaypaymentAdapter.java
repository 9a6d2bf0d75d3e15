/*
 * Lists orders as rows, each showing a name from the "User" shared preferences under "checkname",
 * the order's creation time and a nested list. The nested list shows the order's getFu entries
 * through a WholeAdapters with a vertical LinearLayoutManager. The host gives the order list to
 * the constructor and registers a Staypaymentinterface. A tap on the row's RelativeLayout reports
 * the order with click type 1, and the two buttons report it with types 2 and 3.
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
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;

import java.util.List;

public class StaypaymentAdapter extends RecyclerView.Adapter<StaypaymentAdapter.Viewholder> {

    private List<WholeBean.DataBean> list;

    private Context context;
    Staypaymentinterface staypaymentinterface;
    /**
     * Replaced per bind; a LayoutManager may belong to only one RecyclerView, so the field is not
     * reused across rows.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Written immediately before each report; it carries no per-row state.
     */
    int clickType;
    private SharedPreferences sharedPreferences;


    public StaypaymentAdapter(Context context, List<WholeBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The parent is passed with attachToParent false so the root's layout params take effect
        // and RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.staypayment_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        // The name does not depend on the row, so every row shows the same stored value, or ""
        // when the key is absent.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        viewholder.textView.setText(sharedPreferences.getString("checkname", ""));
        viewholder.time.setText(list.get(position).getCreatetime());
        // A new nested adapter on each bind replaces any items left from the order a reused view
        // showed before.
        WholeAdapters wholeAdapters = new WholeAdapters(list.get(position).getFu(), context);
        linearLayoutManager = new LinearLayoutManager(context);
        viewholder.recyclerView.setLayoutManager(linearLayoutManager);
        viewholder.recyclerView.setAdapter(wholeAdapters);

        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                // Reports the order at the position captured at bind time.
                staypaymentinterface.data(list.get(position), clickType);
            }
        });
        viewholder.but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 2;
                // Type 2 comes from the button with id staypayment_item_but1.
                staypaymentinterface.data(list.get(position), clickType);
            }
        });
        viewholder.but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 3;
                // Type 3 comes from the button with id staypayment_item_but2.
                staypaymentinterface.data(list.get(position), clickType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView,time;
        RecyclerView recyclerView;
        Button but1, but2;
        RelativeLayout relativeLayout;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.staypayment_item_text1);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.staypayment_item_recyclerview);
            but1 = (Button) itemView.findViewById(R.id.staypayment_item_but1);
            but2 = (Button) itemView.findViewById(R.id.staypayment_item_but2);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.staypayment_item_relative);
            time = (TextView) itemView.findViewById(R.id.staypayment_item_time);
        }
    }

    /**
     * Receiver for row actions; ClickType is 1 for the row area, 2 for but1 and 3 for but2.
     */
    public interface Staypaymentinterface {
        void data(WholeBean.DataBean dataBean, int ClickType);
    }

    public void setStaypaymentinterface(Staypaymentinterface staypaymentinterface1) {
        this.staypaymentinterface = staypaymentinterface1;
    }
}
