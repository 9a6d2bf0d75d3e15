/*
 * Draws a list of category names in which at most one entry is highlighted. A parallel isClicks
 * list holds one flag per category. Tapping a row clears every flag, sets the tapped one, redraws
 * all rows and then tells the Classifcationinterface listener which category and position were
 * chosen.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

public class ClassifcationAdapter extends RecyclerView.Adapter<ClassifcationAdapter.Viewholder> {
    private Context context;
    private List<ClassificationBean.DataBean> list;
    Classifcationinterface classifcationinterface;
    /**
     * Sized once in the constructor to the list's length; the list must not grow afterwards,
     * because onBindViewHolder reads isClicks.get(i) for every row.
     */
    private List<Boolean> isClicks;//list用来保存每个item是否被点击了



    public ClassifcationAdapter(List<ClassificationBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
        //初始化集合的长度
        isClicks = new ArrayList<>();
        // The first category starts selected: three categories give [true, false, false], and an
        // empty list leaves isClicks empty with nothing highlighted.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                isClicks.add(true);
            } else {
                isClicks.add(false);
            }
        }


    }



    public class Viewholder extends RecyclerView.ViewHolder {
        TextView textView;

        public Viewholder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv);

        }
    }


    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.classifcation_item,
                viewGroup, false);
        Viewholder viewholder = new Viewholder(view);

        return viewholder;
    }


    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        viewholder.textView.setText(list.get(i).getFen_name());
        viewholder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //先设置所有的点击事件为未点击状态
                for (int j = 0; j < isClicks.size(); j++) {
                    isClicks.set(j, false);
                }
                //点击了那个就设置那个为已点击
                isClicks.set(i, true);
                //通知刷新
                notifyDataSetChanged();
                // Runs after the flags change and needs setClassifcationinterface to have been
                // called. Example: tapping position 2 of three turns the flags into [false, false,
                // true] and passes item 2 with position 2.
                classifcationinterface.data(list.get(i),i);
            }
        });
        viewholder.itemView.setTag(viewholder.textView);
        // The colour is set in both branches because views are recycled; a row reused from a
        // highlighted one must be reset to the normal colour.
        if (isClicks.get(i)) {
            //已点击  for循环后就是扔这个item被点击的
            viewholder.textView.setTextColor(Color.parseColor("#3BD900"));
        } else {
            //未点击
            viewholder.textView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            return 0;
        } else {
            return list.size();
        }

    }

    public void setClassifcationinterface(Classifcationinterface classifcationinterface) {
        this.classifcationinterface = classifcationinterface;
    }

    //自定义一个接口,处理点击事件
    public interface Classifcationinterface {
        void data(ClassificationBean.DataBean list,int position);
    }
}
