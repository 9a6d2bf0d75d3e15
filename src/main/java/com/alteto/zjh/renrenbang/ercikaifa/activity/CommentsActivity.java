/*
 * Lets the user review an order passed in as the serializable "list" extra. The order's getFu()
 * items are shown with CommentssAdapter. When the adapter reports a rating and a review text, the
 * user id, order id, rating and text are sent through the Presenter. The server's message comes
 * back in onsuccess and is shown as a toast, whether or not the request succeeded.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.adapter.CommentssAdapter;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.bean.WholeBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

public class CommentsActivity extends AppCompatActivity implements IView{
    private ImageView fanhui;
    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;
    private CommentssAdapter commentssAdapter;
    private WholeBean.DataBean list;
    private SharedPreferences sharedPreferences;
    private Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comments);
        // Keeps the soft keyboard hidden when the screen opens, even though the list contains text
        // input.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        recyclerView = (RecyclerView) findViewById(R.id.comments_recyclerview);

        fanhui = (ImageView) findViewById(R.id.comments_fanhui);
        // The "list" extra is required. Without it, list is null and building the adapter below
        // throws.
        list = (WholeBean.DataBean) getIntent().getSerializableExtra("list");
        sharedPreferences =getSharedPreferences("User" ,MODE_PRIVATE);
        presenter=new Presenter(this);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        commentssAdapter = new CommentssAdapter(list.getFu(), this);
        recyclerView.setAdapter(commentssAdapter);

        commentssAdapter.setCommentssinterface(new CommentssAdapter.Commentssinterface() {
            @Override
            public void data(float pingjia, String ping) {
                HashMap<String,String>map = new HashMap<>();
                map.put("user_id",sharedPreferences.getString("userid", ""));
                // The order id comes from the order object received at start, not from the
                // reviewed item.
                map.put("order_id",list.getOrder_id()+"");
                map.put("ping_state",pingjia+"");
                map.put("ping_text",ping);
                presenter.getddpj(Api.ddpj,map,JiarugwcBean.class);
            }
        });
        fanhui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }

    @Override
    public void onsuccess(Object bean) {
        if (bean instanceof JiarugwcBean){
            Toast.makeText(this,((JiarugwcBean) bean).getMsg(),Toast.LENGTH_LONG).show();
        }
    }
}
