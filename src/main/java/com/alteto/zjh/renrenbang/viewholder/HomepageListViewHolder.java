/*
 * Fills one home-page order row. The constructor binds the annotated views, and setIndexListData
 * writes the title, pay, content, distance with address and a relative time. It then makes the
 * accept button open the order details screen, passing the order as a Parcelable extra. A title
 * turns green and gets (New) only when the order is at most a minute old while a static home-page
 * flag is set.
 */
package com.alteto.zjh.renrenbang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.OrderdetailsActivity;
import com.alteto.zjh.renrenbang.fragment.HomePageFragment;
import com.alteto.zjh.renrenbang.interfaces.OnRecyclerClickListener;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.utils.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class HomepageListViewHolder extends BaseHolder<HomepageResults.InfoBean> {

    @BindView(R.id.tv_jobname)
    TextView tvJobname;
    @BindView(R.id.tv_acceptorder)
    TextView tvAcceptorder;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_releasetime)
    TextView tvReleasetime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_address)
    TextView tvaddress;
    @BindView(R.id.iv_headportrait)
    ImageView ivHeadportrait;
    private List<HomepageResults.InfoBean> datas;
    private OnRecyclerClickListener mListener;
    public HomepageListViewHolder(int layoutId, ViewGroup parent,int type) {
        super(layoutId,parent,type);

        // Views must be bound before any setter runs, since every annotated field below is
        // assigned here from itemView.
        KnifeKit.bind(this,itemView);


    }

    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance for formatting
     * creation times.
     */
    private ThreadLocal<SimpleDateFormat> dateFormater2 = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    @Override
    public void setIndexListData(HomepageResults.InfoBean data, Context context) {
        super.setListData(data, context);

        if (data != null) {
            if (data.getAvatar()!=null){
                // The avatar path is appended to a fixed server base before the image loader
                // fetches it into the row.
                ILFactory.getLoader().loadNet(ivHeadportrait, "http://203.0.113.10"+data.getC_avatar(), null);
            }


            Date date = TimeUtils.toDate(data.getCreate_time());
            // Example: an order created 45 seconds ago gives 45000 ms, within 60*1000, so with the
            // flag set the title shows (New) in green; at 61 seconds it falls to the else branch.
            if (new Date().getTime() - date.getTime() <= 60*1000&&HomePageFragment.isTakeOrder) {
                tvJobname.setText(data.getTitle()+"(New)");
                tvJobname.setTextColor(ColorStateList.valueOf(Color.GREEN));
            } else {
                tvJobname.setText(data.getTitle());
                // The color is reset explicitly because a recycled row may still carry green from
                // an earlier order.
                tvJobname.setTextColor(itemView.getResources().getColor(R.color.text_color_01));
            }
            //薪酬
            tvSalary.setText("薪酬:"+data.getPay());
            //订单内容
            tvContent.setText(data.getContent());
            //地址
            tvaddress.setText("距离您"+data.getLimit()+" | "+data.getAddress());
            //时间
            tvReleasetime.setText(TimeUtils.friendlyTimeFormat(dateFormater2,data.getCreate_time()));
        }

        // Each bind replaces the previous listener, so a recycled row opens the order it currently
        // shows.
        tvAcceptorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderdetaill",data);
                intent.putExtras(bundle);
                intent.setClass(context, OrderdetailsActivity.class);
                context.startActivity(intent);
            }
        });
    }



}
