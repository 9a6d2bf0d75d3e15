package com.alteto.zjh.renrenbang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.alteto.zjh.renrenbang.R;

/**
 * 聊天大厅, opened after the chat login with the chat room's id in the "userId" extra: it shows that
 * room. No presenter is created for it.
 */
public class ChathallActivity extends XActivity {
    @BindView(R.id.tv_chatroom)
    TextView tvChatroom;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvChatroom.setText("聊天室：" + getIntent().getStringExtra("userId"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chathall;
    }

    @OnClick(R.id.chathall_back)
    public void onClick(View v) {
        this.finish();
    }

    @Override
    public Object newP() {
        return null;
    }
}
