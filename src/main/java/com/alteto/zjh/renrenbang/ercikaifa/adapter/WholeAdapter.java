/*
 * Lists orders as cards. Each row shows a name read from the "User" shared preferences, the order
 * creation time, a nested list of the order's goods, and a status label with action buttons chosen
 * by zhifu_state. Clicks on the card or on any button are reported through Wholeinterface as the
 * row's DataBean plus a click code from 1 to 7, and the listener set by setWholeinterface does the
 * actual handling. That listener must be set before a user can click, since every handler calls it
 * directly.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;

import java.util.List;

public class WholeAdapter extends RecyclerView.Adapter<WholeAdapter.Viewholder> {
    private Context context;
    private List<WholeBean.DataBean> list;
    private LinearLayoutManager linearLayoutManager;
    private SharedPreferences sharedPreferences;
    public WholeAdapter(Context context, List<WholeBean.DataBean> list) {
        this.list = list;
        this.context = context;
    }
    @NonNull
    @Override
    public WholeAdapter.Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(context).inflate(R.layout.whole_item,viewGroup,false);
        Viewholder viewholder=new Viewholder(view);
        return viewholder;
    }
    /**
     * Set through setWholeinterface and receives every click from every row.
     */
    Wholeinterface wholeinterface;
    /**
     * Shared by all rows: each handler writes its own code here just before calling the listener,
     * so the value only has meaning during that call.
     */
    int clickType;
    @Override
    public void onBindViewHolder(@NonNull WholeAdapter.Viewholder viewholder, final int i) {
        // The preferences are fetched on every bind, and the same "checkname" value is shown in
        // every row; an empty string is shown if the key is missing.
        sharedPreferences=context.getSharedPreferences("User",Context.MODE_PRIVATE);
        viewholder.textView1.setText(sharedPreferences.getString("checkname",""));
        viewholder.time.setText(list.get(i).getCreatetime());
        // A new inner adapter and layout manager are built on each bind because a recycled holder
        // may still hold another order's goods; the nested list shows getFu() of this order.
        final WholeAdapters wholeAdapters=new WholeAdapters(list.get(i).getFu(),context);
        linearLayoutManager=new LinearLayoutManager(context);
        viewholder.recyclerView.setLayoutManager(linearLayoutManager);
        viewholder.recyclerView.setAdapter(wholeAdapters);
        // Click codes are 1 card, 2 review, 3 pay, 4 cancel order, 5 confirm receipt, 6
        // return/exchange and 7 the orange return/exchange. The handlers capture the final index
        // i, so they read list.get(i) when clicked, not when bound.
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=1;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        //评价
        viewholder.pingjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=2;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        //付款
        viewholder.fukuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=3;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        //取消订单
        viewholder.quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=4;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        //确认收货
        viewholder.shouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=5;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        //退换货
        viewholder.tuihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=6;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        //退换货橙色
        viewholder.tuihuan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickType=7;
                wholeinterface.data(list.get(i),clickType);
            }
        });
        // Each state branch sets all six buttons, since a recycled holder keeps whatever
        // visibility a previous order left. For example, state 0 shows pay and cancel, so a click
        // on pay sends code 3 with this order.
        if(list.get(i).getZhifu_state()==0){
            viewholder.textView2.setText("等待买家付款");
            viewholder.pingjia.setVisibility(View.GONE);
            viewholder.fukuan.setVisibility(View.VISIBLE);
            viewholder.quxiao.setVisibility(View.VISIBLE);
            viewholder.shouhuo.setVisibility(View.GONE);
            viewholder.tuihuan.setVisibility(View.GONE);
            viewholder.tuihuan2.setVisibility(View.GONE);
        }else if(list.get(i).getZhifu_state()==1){
            viewholder.textView2.setText("等待卖家发货");
            viewholder.pingjia.setVisibility(View.GONE);
            viewholder.fukuan.setVisibility(View.GONE);
            viewholder.quxiao.setVisibility(View.GONE);
            viewholder.shouhuo.setVisibility(View.GONE);
            viewholder.tuihuan.setVisibility(View.GONE);
            viewholder.tuihuan2.setVisibility(View.GONE);
        }else if(list.get(i).getZhifu_state()==2){
            viewholder.textView2.setText("确认收货");
            viewholder.pingjia.setVisibility(View.GONE);
            viewholder.fukuan.setVisibility(View.GONE);
            viewholder.quxiao.setVisibility(View.GONE);
            viewholder.shouhuo.setVisibility(View.VISIBLE);
            viewholder.tuihuan.setVisibility(View.GONE);
            viewholder.tuihuan2.setVisibility(View.GONE);
        }else if(list.get(i).getZhifu_state()==3){
            viewholder.textView2.setText("待评价");
            viewholder.pingjia.setVisibility(View.VISIBLE);
            viewholder.fukuan.setVisibility(View.GONE);
            viewholder.quxiao.setVisibility(View.GONE);
            viewholder.shouhuo.setVisibility(View.GONE);
            viewholder.tuihuan.setVisibility(View.VISIBLE);
            viewholder.tuihuan2.setVisibility(View.GONE);
        }else if(list.get(i).getZhifu_state()==4){
            viewholder.textView2.setText("交易成功");
            viewholder.pingjia.setVisibility(View.GONE);
            viewholder.fukuan.setVisibility(View.GONE);
            viewholder.quxiao.setVisibility(View.GONE);
            viewholder.shouhuo.setVisibility(View.GONE);
            viewholder.tuihuan.setVisibility(View.GONE);
            viewholder.tuihuan2.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces any earlier listener. All rows use the new one, including rows already bound,
     * because the handlers read this field at click time.
     */
    public void setWholeinterface(Wholeinterface wholeinterface) {
        this.wholeinterface = wholeinterface;
    }

    /**
     * Resolves every row view once per holder; binding then only changes their text, visibility,
     * listeners and nested adapter.
     */
    public  class Viewholder extends RecyclerView.ViewHolder {
        TextView textView1,textView2,time;
        Button pingjia,fukuan,quxiao,shouhuo,tuihuan,tuihuan2;
        ImageView imageView1;
        RecyclerView recyclerView;
        RelativeLayout relativeLayout;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView1 =itemView.findViewById(R.id.whole_item_text);
            textView2=itemView.findViewById(R.id.whole_item_text2);
            recyclerView=itemView.findViewById(R.id.whole_item_recyclerview);
            imageView1=itemView.findViewById(R.id.whole_item_image);
            pingjia=itemView.findViewById(R.id.whole_item_but1);
            fukuan=itemView.findViewById(R.id.whole_item_fukuan);
            quxiao=itemView.findViewById(R.id.whole_item_quxiao);
            shouhuo=itemView.findViewById(R.id.whole_item_shouhuo);
            tuihuan=itemView.findViewById(R.id.whole_item_tuihuan);
            tuihuan2=itemView.findViewById(R.id.whole_item_tuihuan2);
            relativeLayout=itemView.findViewById(R.id.whole_item_relative);
            time=itemView.findViewById(R.id.whole_item_time);
        }
    }
    /**
     * Callback for row clicks; clickType is one of the codes 1 to 7 assigned in onBindViewHolder.
     */
    public interface Wholeinterface{
        void data(WholeBean.DataBean dataBean,int clickType);
    }
}
