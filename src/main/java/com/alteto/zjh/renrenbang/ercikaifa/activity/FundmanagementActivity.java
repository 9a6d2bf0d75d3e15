/*
 * Shows a user's fund summary screen and sends taps on its rows and button to the income,
 * withdrawal-detail and withdrawal screens. On create it binds the views and then starts two
 * independent requests. The first goes through UserInfoPersent with a PHPSESSID cookie read from
 * the "spDemo" preferences, and its UserCall callback fills the name and three money fields. The
 * second goes through Presenter with the user id from the "User" preferences, and its result only
 * reaches the user as a toast in onsuccess. The two requests read different preference files, so
 * both values must have been stored for each request to carry the user's identity.
 */
package com.alteto.zjh.renrenbang.ercikaifa.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.bean.FundmangementBean;
import com.alteto.zjh.renrenbang.ercikaifa.presenter.Presenter;
import com.alteto.zjh.renrenbang.ercikaifa.utils.Api;
import com.alteto.zjh.renrenbang.ercikaifa.view.IView;
import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.bean.UserInfoBean;
import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.persent.UserInfoPersent;

import java.util.HashMap;

public class FundmanagementActivity extends AppCompatActivity implements View.OnClickListener, IView {

    private Button tixian;
    private RelativeLayout shouyi;
    private RelativeLayout tixianmingxi;
    private ImageView fanhui;
    private SharedPreferences sharedPreferences;
    private Presenter presenter;
    private UserInfoPersent infoPersent;
/**
 * These four text views are written only inside UserCall.success, so until a matching response
 * arrives they show whatever the layout defines.
 */
private TextView user_name,tv_leiji,fundmanagement_text2,has_ti;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fundmanagement);
        tixian = (Button) findViewById(R.id.fund_management_tixian);
        shouyi = (RelativeLayout) findViewById(R.id.fund_management_relative3);
        tixianmingxi = (RelativeLayout) findViewById(R.id.fund_management_relative4);
        fanhui = (ImageView) findViewById(R.id.fund_management_fanhui);

        user_name = (TextView) findViewById(R.id.user_name);
        tv_leiji = (TextView) findViewById(R.id.tv_leiji);
        fundmanagement_text2 = (TextView) findViewById(R.id.fundmanagement_text2);
        has_ti = (TextView) findViewById(R.id.has_ti);


        // The session id comes from "spDemo", a different preference file from the "User" file
        // read further down for the user id.
        String session_id = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE).getString("session_id", "");
        //2. 获取用户信息
        infoPersent = new UserInfoPersent(new UserCall());
        infoPersent.reqeust("PHPSESSID=" + session_id);

        // One listener, the activity itself, serves all four clickable views, and onClick tells
        // them apart by view id.
        tixian.setOnClickListener(this);
        shouyi.setOnClickListener(this);
        tixianmingxi.setOnClickListener(this);
        fanhui.setOnClickListener(this);

        sharedPreferences=getSharedPreferences("User", Context.MODE_PRIVATE);
        //账户收益
        presenter=new Presenter(this);
        HashMap<String,String>map=new HashMap<>();
        map.put("user_id",sharedPreferences.getString("userid",""));
        // The response class is passed along with the request so that the result handed back to
        // onsuccess can be recognised with instanceof.
        presenter.getspsrxx(Api.spsrxx,map,FundmangementBean.class);
    }
    //点击监听
    @Override
    public void onClick(View v) {
        // Each row or button case opens one screen with a plain intent that carries no extras.
        // Only the back icon closes this activity instead.
        switch (v.getId()){
            //收益明细
            case R.id.fund_management_relative3:
                Intent intent1=new Intent(FundmanagementActivity.this,IncomdetailsActivity.class);
                startActivity(intent1);
                break;
            //提现明细
            case R.id.fund_management_relative4:
                Intent intent2=new Intent(FundmanagementActivity.this,CashwithdrawalActivity.class);
                startActivity(intent2);
                break;
            //提现
            case R.id.fund_management_tixian:
                Intent intent3=new Intent(FundmanagementActivity.this,TixianActivity.class);
                startActivity(intent3);
                break;
            //返回
            case R.id.fund_management_fanhui:
                finish();
                break;

        }
    }

    @Override
    public void onsuccess(Object data) {
        // Results of any other type are ignored, so the account-income request reaches the user
        // only as its message text.
        if(data instanceof FundmangementBean){
            Toast.makeText(this, ((FundmangementBean) data).getMsg(), Toast.LENGTH_LONG).show();

        }

    }

    class UserCall implements DataCall<Result<UserInfoBean>>{
        @Override
        public void success(Result<UserInfoBean> data) {
            // Only a response whose code equals "201" updates the fields and shows its message.
            // For any other code the views keep their current text.
            if (data.getCode().equals("201")){
              user_name.setText(data.getInfo().getNick_name());
                tv_leiji.setText(data.getInfo().getCheck_money());
                fundmanagement_text2.setText(data.getInfo().getCheck_yu_money());
                has_ti.setText(data.getInfo().getWithdraw_money());
                // Prefixing with "" turns a null message into the text "null" before it reaches
                // makeText.
                Toast.makeText(FundmanagementActivity.this, ""+data.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }
        @Override
        public void fail(ApiException e) {

        }
    }
}
