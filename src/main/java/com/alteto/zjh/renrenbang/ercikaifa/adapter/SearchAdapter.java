/*
 * Shows search results as rows of name, summary and picture, and reports taps to a
 * Searchinterface. Each row has two tap targets, the whole RelativeLayout and an ImageButton. Both
 * call the same data method with the row's DataBean and a click type, 1 for the row and 2 for the
 * button, so one callback can tell them apart. The list is the one passed to the constructor, kept
 * by reference.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.SearchBean;

import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.Viewholder> {
    private Context context;
    private List<SearchBean.DataBean> list;
    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public SearchAdapter(List<SearchBean.DataBean> list,Context context){
        this.list = list;
        this.context = context;
    }
    Searchinterface searchinterface;
    int clickType;
    @NonNull
    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_item,viewGroup,false);
        Viewholder holder = new Viewholder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Viewholder viewholder, final int i) {
        viewholder.textView.setText(list.get(i).getGoods_name());
        // The summary gets a fixed Chinese prefix. If the summary is null, string concatenation
        // shows the word null after the prefix.
        viewholder.textView2.setText("简介"+list.get(i).getGoods_jianjie());
        Glide.with(context).load(list.get(i).getGoods_path()).into(viewholder.imageView);
        // Both listeners are replaced on every bind and capture the final i. A recycled row
        // therefore reports the position it was last bound to.
        viewholder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickType is one field shared by all rows. It is set just before each call, so
                // its value only holds for that call. A value of 1 means the whole row was tapped.
                clickType = 1;
                // searchinterface is read at tap time with no null check, so setSearchinterface
                // must be called before any tap.
                searchinterface.data(list.get(i),clickType);
            }
        });
        viewholder.imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of 2 marks a tap on the ImageButton rather than on the row.
                clickType = 2;
                searchinterface.data(list.get(i),clickType);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public class Viewholder extends RecyclerView.ViewHolder{
        TextView textView,textView2;
        ImageView imageView;
        ImageButton imageView2;
        RelativeLayout relativeLayout;
        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = (TextView)itemView.findViewById(R.id.search_item_text);
            textView2=(TextView)itemView.findViewById(R.id.search_item_text2);
            imageView = (ImageView)itemView.findViewById(R.id.search_item_image);
            // These casts must match the view types in search_item, or creating the holder throws
            // ClassCastException.
            imageView2 = (ImageButton) itemView.findViewById(R.id.search_item_but);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.search_realtive);
        }
    }
    /**
     * Can be set after binding, because both listeners read the field only when tapped.
     */
    public  void setSearchinterface( Searchinterface searchinterface){
        this.searchinterface = searchinterface;
    }
    public interface Searchinterface{
        void data(SearchBean.DataBean bean,int clickType);
    }
}
