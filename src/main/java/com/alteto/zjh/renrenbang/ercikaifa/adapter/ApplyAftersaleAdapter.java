/*
 * Lists after-sale orders. Each row shows the checkname from the "User" preferences, the order's
 * create time and a nested list of its fu items drawn by WholeAdapters. The row body and the
 * applyftersale_item_but1 button report the row's DataBean to one Applyaftersaleinterface
 * listener, with clickType 1 and 2 respectively.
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

public class ApplyAftersaleAdapter extends RecyclerView.Adapter<ApplyAftersaleAdapter.Viewholder> {
    private Context context;
    private List<WholeBean.DataBean> list;
    /**
     * Shared by all rows and set right before each callback, so the listener should take clickType
     * from its argument.
     */
    int clickType;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Must be assigned via setApplyaftersaleinterface before a tap, as both click handlers call it
     * directly.
     */
    Applyaftersaleinterface applyaftersaleinterface;
    private SharedPreferences sharedPreferences;

    public ApplyAftersaleAdapter(Context context, List<WholeBean.DataBean> list) {
        this.list = list;
        this.context = context;

    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView;
        RecyclerView recyclerView;
        RelativeLayout relativeLayout;
        Button button;
        TextView time;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.whole_item_text);
            button = itemView.findViewById(R.id.applyftersale_item_but1);
            recyclerView = itemView.findViewById(R.id.applyftersale_item_recyclerview);
            relativeLayout = itemView.findViewById(R.id.applyftersale_relativelayout);
            time = itemView.findViewById(R.id.applyftersale_item_time);

        }
    }


    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.applyaftersale_item,
                viewGroup, false);
        Viewholder viewholder = new Viewholder(view);

        return viewholder;
    }


    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        // The preferences are fetched on every bind, and every row shows the same checkname rather
        // than a value taken from the order itself.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        viewholder.textView.setText(sharedPreferences.getString("checkname", ""));
        viewholder.time.setText(list.get(i).getCreatetime());
        // Each bind builds a new inner adapter for the recycled nested RecyclerView, so a reused
        // row shows only the current order's items.
        WholeAdapters wholeAdapter = new WholeAdapters(list.get(i).getFu(), context);
        // A LayoutManager can be attached to only one RecyclerView at a time, so a new one is made
        // for each bind instead of reusing the one kept in the field.
        linearLayoutManager = new LinearLayoutManager(context);
        viewholder.recyclerView.setLayoutManager(linearLayoutManager);
        viewholder.recyclerView.setAdapter(wholeAdapter);
        viewholder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 2;
                applyaftersaleinterface.data(list.get(i), clickType);
            }
        });
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                applyaftersaleinterface.data(list.get(i), clickType);

            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setApplyaftersaleinterface(Applyaftersaleinterface applyaftersaleinterface) {
        this.applyaftersaleinterface = applyaftersaleinterface;
    }

    //自定义一个接口,处理点击事件
    public interface Applyaftersaleinterface {
        void data(WholeBean.DataBean list, int clickType);
    }
}
