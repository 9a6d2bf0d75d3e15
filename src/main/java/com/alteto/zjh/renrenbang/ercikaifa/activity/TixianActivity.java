/*
 * Collects a withdrawal amount and posts it together with the check id kept in the "User"
 * preferences. A tap on rl_next checks the field, builds a two-entry parameter map and hands it to
 * the presenter, which was built with this activity as its view. The parsed reply comes back
 * through onsuccess. The back image only closes the screen, and a new success dialog is built each
 * time a success reply arrives.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.JiarugwcBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;

import java.util.HashMap;

/**
 * Withdrawal screen. It sends the entered amount with the stored check id and shows a success
 * dialog when the reply's code is "201".
 */
public class TixianActivity extends AppCompatActivity implements IView, View.OnClickListener {

    private EditText money;
    private RelativeLayout tixian;
    private Presenter presenter;
    private ImageView fanhui;
    /**
     * Opened once in onCreate on the "User" preferences file, the same file ApplyAftersaleAdapter
     * reads its checkname from.
     */
    private SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixian);
        money = (EditText) findViewById(R.id.tixian_money);
        tixian = (RelativeLayout) findViewById(R.id.rl_next);
        fanhui = (ImageView) findViewById(R.id.tixian_image);
        tixian.setOnClickListener(this);
        fanhui.setOnClickListener(this);
        sharedPreferences=getSharedPreferences("User", MODE_PRIVATE);
        // The presenter receives this activity as its IView, the interface that declares
        // onsuccess.
        presenter = new Presenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian_image:
                finish();
                break;
            case R.id.rl_next:
                // Only emptiness is checked; any other text, including spaces or non-numeric
                // input, is sent unchanged as ti_money.
                if (TextUtils.isEmpty(money.getText().toString())) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                HashMap<String, String> map = new HashMap<>();
                // The check id is read from the key checkid in the same preferences; getString
                // returns the given default when the key is absent.
                map.put("check_id", sharedPreferences.getString("checkid", ""));
                map.put("ti_money", money.getText().toString());
                presenter.gettixian(Api.tixian, map, JiarugwcBean.class);
                break;
        }

    }

    public void TiSuccessDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(TixianActivity.this,R.style.Teldialog)
                .create();
        // show() must come before the window content is replaced, because AlertDialog installs its
        // own layout while it is being shown and would overwrite a layout set earlier.
        dialog.show();
        dialog.getWindow().setContentView(R.layout.ti_success_dialog_layout);
        // Tapping outside does not close the dialog, so button1 is the on-screen way to dismiss
        // it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().findViewById(R.id.button1)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
    }

    @Override
    public void onsuccess(Object data) {
        Log.i("tjiea", "onsuccess: "+data);
        // Code "201" opens the dialog; any other code shows the server's message.
        if(data instanceof JiarugwcBean){
            JiarugwcBean jiarugwcBean= (JiarugwcBean) data;
            if ("201".equals(jiarugwcBean.getCode())) TiSuccessDialog();
            else Toast.makeText(this, jiarugwcBean.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }
}
