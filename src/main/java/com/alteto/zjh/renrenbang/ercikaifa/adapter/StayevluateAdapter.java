/*
 * Lists orders as rows, each showing a name stored under "checkname" in the "User" shared
 * preferences, the order's creation time and its getFu entries. Those entries appear in a nested
 * vertical list through a WholeAdapters. The host passes the orders to the constructor and
 * registers a Stayevluateinterface. Each row reports its order through data with click type 1 for
 * a tap on the RelativeLayout, 2 for the first button and 3 for the second.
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

public class StayevluateAdapter extends RecyclerView.Adapter<StayevluateAdapter.Viewholder> {

    private List<WholeBean.DataBean> list;

    private Context context;
    Stayevluateinterface stayevluateinterface;
    /**
     * Rewritten on each bind because every nested RecyclerView needs its own LayoutManager.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Shared across rows and set just before each report, so it only tells the type of the last
     * tap.
     */
    int clickType;
    private SharedPreferences sharedPreferences;

    public StayevluateAdapter(Context context, List<WholeBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching lets the item root keep its declared
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.stayevluate_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        // The key is fixed, so all rows show the same name, or "" when nothing is stored.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        viewholder.textView.setText(sharedPreferences.getString("checkname", ""));
        viewholder.time.setText(list.get(position).getCreatetime());
        // Building a new WholeAdapters each bind keeps a reused row from showing the items of the
        // order it held before.
        WholeAdapters wholeAdapters = new WholeAdapters(list.get(position).getFu(), context);
        linearLayoutManager = new LinearLayoutManager(context);
        viewholder.recyclerView.setLayoutManager(linearLayoutManager);
        viewholder.recyclerView.setAdapter(wholeAdapters);

        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                // position here is the value captured at bind time, not read again when the tap
                // happens.
                stayevluateinterface.data(list.get(position), clickType);
            }
        });
        viewholder.but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 2;
                // Type 2 belongs to the button with id stayevluate_iten_but.
                stayevluateinterface.data(list.get(position), clickType);
            }
        });
        viewholder.but2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 3;
                // Type 3 belongs to the button with id stayevluate_iten_but2.
                stayevluateinterface.data(list.get(position), clickType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView,time;
        Button but1, but2;
        RecyclerView recyclerView;
        RelativeLayout relativeLayout;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.stayevluate_item_text);
            but1 = (Button) itemView.findViewById(R.id.stayevluate_iten_but);
            but2 = (Button) itemView.findViewById(R.id.stayevluate_iten_but2);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.stayevluate_iten_recyclerview);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.stayevluate_relaye);
            time = (TextView) itemView.findViewById(R.id.stayevluate__item_time);
        }
    }

    /**
     * Receiver for row actions; ClickType is 1 for the row area, 2 for but1 and 3 for but2.
     */
    public interface Stayevluateinterface {
        void data(WholeBean.DataBean dataBean, int ClickType);
    }

    public void setStayevluateinterface(Stayevluateinterface stayevluateinterface1) {
        this.stayevluateinterface = stayevluateinterface1;
    }
}
