/*
 * Renders one comment form per fu item, each with an image, a text box, a RatingBar and a submit
 * button. The submit button reads the row's current rating and text and hands both to one
 * Commentssinterface listener. Only the rating and the text are passed, not the item or its
 * position.
 */
package com.alteto.zjh.renrenbang.ercikaifa.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;

import java.util.List;

public class CommentssAdapter extends RecyclerView.Adapter<CommentssAdapter.Viewholder> {
    private Context context;
    private List<WholeBean.DataBean.FuBean> list;
    Commentssinterface commentssinterface;
    float rating;

    /**
     * The list is kept by reference, so later changes to it appear once the adapter is notified.
     */
    public CommentssAdapter(List<WholeBean.DataBean.FuBean> list, Context context) {
        this.list = list;
        this.context = context;

    }




    public class Viewholder extends RecyclerView.ViewHolder {
        ImageView imageView;
        EditText editText;
        RatingBar ratingBar;
        Button button1;


        public Viewholder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.addresss_image);
            button1 = itemView.findViewById(R.id.comments_item_but);
            editText = itemView.findViewById(R.id.comments_item_edittext);
            ratingBar = itemView.findViewById(R.id.ratingbar);

        }
    }


    @Override
    public Viewholder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent and attachToRoot false gives the row the RecyclerView's layout
        // params without adding it; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.comments_item,
                viewGroup, false);
        Viewholder viewholder = new Viewholder(view);

        return viewholder;
    }


    @Override
    public void onBindViewHolder(@NonNull final Viewholder viewholder, final int i) {
        // setOnRatingBarChangeListener keeps a single listener, so each bind replaces the one set
        // by an earlier bind of this recycled row.
        viewholder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                rating=v;
            }
        });
        viewholder.button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating and text are read from this row at tap time, so edits made after
                // binding are included.
                // commentssinterface must be set before the first tap.
                commentssinterface.data(viewholder.ratingBar.getRating(),viewholder.editText.getText().toString());

            }
        });
    }


    @Override
    public int getItemCount() {
        // One form per fu item; an empty list shows no forms.
        return list.size();
    }

    public void setCommentssinterface(Commentssinterface commentssinterface) {
        this.commentssinterface = commentssinterface;
    }

    //自定义一个接口,处理点击事件
    public interface Commentssinterface {
        /**
         * rating is the RatingBar value at tap time, and content is the raw EditText text, which
         * may be empty.
         */
        void data(float rating,String content);
    }
}
