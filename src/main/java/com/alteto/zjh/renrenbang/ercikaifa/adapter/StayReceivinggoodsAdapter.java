/*
 * Lists orders as rows, each showing a name, the order's creation time and a nested list. The name
 * is read from the "User" shared preferences under "checkname". The nested list shows the order's
 * getFu entries through a WholeAdapters laid out by a vertical LinearLayoutManager. The host
 * passes the order list to the constructor and registers a StayReceivinggoodsinterface. A tap on
 * the row's RelativeLayout reports the order with click type 1, and its button reports it with
 * type 2.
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

public class StayReceivinggoodsAdapter extends RecyclerView.Adapter<StayReceivinggoodsAdapter.Viewholder> {

    private List<WholeBean.DataBean> list;

    private Context context;
    /**
     * Overwritten on every bind; each nested RecyclerView gets a fresh manager because one
     * LayoutManager cannot be attached to two RecyclerViews at once.
     */
    private LinearLayoutManager linearLayoutManager;
    private SharedPreferences sharedPreferences;
    StayReceivinggoodsinterface stayReceivinggoodsinterface;
    /**
     * Shared by all rows and set right before each report, so it only reflects the latest tap.
     */
    int clickType;

    public StayReceivinggoodsAdapter(Context context,List<WholeBean.DataBean> list) {

        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToParent false applies the root's layout params
        // while leaving it to RecyclerView to add the view.
        View view = LayoutInflater.from(context).inflate(R.layout.stayreceivinggoods_item, viewGroup, false);
        return new Viewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int position) {
        // Preferences are fetched on every bind; the key does not depend on the row, so every row
        // shows the same name, or "" if none is stored.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        viewholder.textView.setText(sharedPreferences.getString("checkname", ""));
        viewholder.time.setText(list.get(position).getCreatetime());
        // A new inner adapter on each bind makes a reused row show this order's getFu items
        // instead of those of the order it showed before.
        WholeAdapters wholeAdapters = new WholeAdapters(list.get(position).getFu(), context);
        linearLayoutManager = new LinearLayoutManager(context);
        viewholder.recyclerView.setLayoutManager(linearLayoutManager);
        viewholder.recyclerView.setAdapter(wholeAdapters);
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                // Uses the position captured at bind time.
                stayReceivinggoodsinterface.data(list.get(position), clickType);
            }
        });
        viewholder.but1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 2;
                stayReceivinggoodsinterface.data(list.get(position), clickType);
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
        Button but1;
        RecyclerView recyclerView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.stayreceivinggoods_iten_relative);
            textView = (TextView) itemView.findViewById(R.id.stayreceivinggoods_iten_text);
            but1 = (Button) itemView.findViewById(R.id.stayreceivinggoods_iten_but);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.stayreceivinggoods_iten_recyclerview);
            time = (TextView) itemView.findViewById(R.id.stayreceivinggoods_item_time);
        }
    }

   /**
    * Receiver for row taps; ClickType is 1 for the row area and 2 for the button.
    */
   public interface StayReceivinggoodsinterface{
        void data(WholeBean.DataBean dataBean, int ClickType);
    }

    public void setStayReceivinggoodsinterface(StayReceivinggoodsinterface stayReceivinggoodsinterface1) {
        this.stayReceivinggoodsinterface = stayReceivinggoodsinterface1;
    }
}
