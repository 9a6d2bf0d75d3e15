/*
 * Lists orders as rows, each showing a name from the "User" shared preferences under "checkname",
 * the order's creation time and the order's getFu entries in a nested vertical list. The nested
 * list is driven by a WholeAdapters. The host supplies the order list through the constructor and
 * registers a Staydelivergoodsinterface. The only action a row has is a tap on its RelativeLayout,
 * which reports the order with click type 1.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;

import java.util.List;

public class StaydelivergoodsAdapter extends RecyclerView.Adapter<StaydelivergoodsAdapter.Viewholder> {

    private List<WholeBean.DataBean> list;

    private Context context;
    /**
     * Replaced on each bind, since a LayoutManager can be attached to only one RecyclerView.
     */
    private LinearLayoutManager linearLayoutManager;
    private SharedPreferences sharedPreferences;
    Staydelivergoodsinterface staydelivergoodsinterface;
    /**
     * Always set to 1 before the report, as the row tap is the only action here.
     */
    int clickType;

    public StaydelivergoodsAdapter(Context context, List<WholeBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent with attachToParent false keeps the root's layout params and lets
        // RecyclerView add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.staydelivergoods_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        // The same "checkname" value is shown on every row; an absent key shows an empty string.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        viewholder.textView.setText(sharedPreferences.getString("checkname", ""));
        viewholder.time.setText(list.get(position).getCreatetime());
        // A fresh nested adapter per bind stops a reused row from keeping another order's items.
        WholeAdapters wholeAdapters = new WholeAdapters(list.get(position).getFu(), context);
        linearLayoutManager = new LinearLayoutManager(context);
        viewholder.recyclerView.setLayoutManager(linearLayoutManager);
        viewholder.recyclerView.setAdapter(wholeAdapters);
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                // The order passed is the one at the position captured when the row was bound.
                staydelivergoodsinterface.data(list.get(position), clickType);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Viewholder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        TextView textView,time;
        RecyclerView recyclerView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.staydelivergoods_item_text1);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.staydelivergoods_item_recyclerview);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.staydelivergoods_item_relative);
            time = (TextView) itemView.findViewById(R.id.staydelivergoods_item_time);
        }
    }

    /**
     * Receiver for row taps; with this adapter ClickType is always 1.
     */
    public interface Staydelivergoodsinterface {
        void data(WholeBean.DataBean dataBean, int ClickType);
    }

    public void setStaydelivergoodsinterface(Staydelivergoodsinterface staydelivergoodsinterface1) {
        this.staydelivergoodsinterface = staydelivergoodsinterface1;
    }
}
