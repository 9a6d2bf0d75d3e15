/*
 * Builds the account page: rows for orders, addresses, customer service and fund management, plus
 * the user's nickname fetched from the server. onCreateView reads the session id from the "spDemo"
 * file and requests user info through UserInfoPersent, whose result comes back to the inner
 * UserCall; a code of "201" puts the nickname on screen. Whether the fund management row and its
 * divider are visible depends on the tutecanstate value stored in the "User" file. The customer
 * service row opens a dialog that can hand the number shown in it to the phone dialer.
 */
package com.alteto.zjh.renrenbang.ercikaifa.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.ercikaifa.activity.AddressActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.FundmanagementActivity;
import com.alteto.zjh.renrenbang.ercikaifa.activity.MyorderActivity;
import com.alteto.zjh.renrenbang.sancikaifa.bean.Result;
import com.alteto.zjh.renrenbang.sancikaifa.bean.UserInfoBean;
import com.alteto.zjh.renrenbang.sancikaifa.exception.ApiException;
import com.alteto.zjh.renrenbang.sancikaifa.net.DataCall;
import com.alteto.zjh.renrenbang.sancikaifa.persent.UserInfoPersent;

public class MysFragment extends Fragment implements View.OnClickListener {
    private ImageView imageView;
    private RelativeLayout woderelat,dizhirelat,kefurelat,zijinguanli;
    private View views;
    private SharedPreferences sharedPreferences;
    /**
     * Parsed from the stored string; only the value 2 makes the fund management row and its
     * divider visible.
     */
    private int tutecanstate;
    private UserInfoPersent infoPersent;
    private TextView user_name;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_mys, container, false);
        sharedPreferences=getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
        woderelat = inflate.findViewById(R.id.mys_relative2);
        dizhirelat = inflate.findViewById(R.id.mys_relative3);
        kefurelat = inflate.findViewById(R.id.mys_relative4);
        zijinguanli = inflate.findViewById(R.id.mys_relative5);
        imageView = inflate.findViewById(R.id.mys_fanhui);
        views = inflate.findViewById(R.id.mys_view6);
        user_name = inflate.findViewById(R.id.user_name);

        // This local variable shadows the field: the session id comes from the "spDemo" file,
        // tutecanstate from the "User" field.
        SharedPreferences sharedPreferences = App.getApplication().getSharedPreferences("spDemo", Context.MODE_PRIVATE);
        String sessid = sharedPreferences.getString("session_id", "");
        infoPersent = new UserInfoPersent(new UserCall());
        // The session id is passed in the form "PHPSESSID=<id>", and the answer is delivered to
        // UserCall.
        infoPersent.reqeust("PHPSESSID=" + sessid);

        woderelat.setOnClickListener(this);
        dizhirelat.setOnClickListener(this);
        kefurelat.setOnClickListener(this);
        zijinguanli.setOnClickListener(this);
        imageView.setOnClickListener(this);
        // A missing or non-numeric value makes parseInt throw; the catch then skips both
        // setVisibility calls, so the row and its divider keep the visibility set in the layout.
        try {
            tutecanstate = Integer.parseInt(this.sharedPreferences.getString("tutecanstate", ""));
            if (tutecanstate==2){
                zijinguanli.setVisibility(View.VISIBLE);
                views.setVisibility(View.VISIBLE);
            }else{
                zijinguanli.setVisibility(View.GONE);
                views.setVisibility(View.GONE);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mys_relative2:
               startActivity(new Intent(getContext(), MyorderActivity.class));
                break;
            case R.id.mys_relative3:
                Intent intent1 = new Intent(getContext(), AddressActivity.class);
                intent1.putExtra("dizhi","3");
                startActivity(intent1);
                break;
            case R.id.mys_relative5:
                startActivity(new Intent(getContext(), FundmanagementActivity.class));
                break;
            case R.id.mys_relative4:
                AlertDialog();
                break;
            case R.id.mys_fanhui:
                getActivity().finish();
                break;

        }
    }
    /**
     * Shows the customer-service dialog built from alertdialog_layout, gives it the dialogbg
     * background and narrows it to part of the screen width; its two buttons either dial the
     * number shown in it or dismiss it.
     */
    public void AlertDialog(){
        View inflate = getLayoutInflater().inflate(R.layout.alertdialog_layout, null);
        TextView haoma = inflate.findViewById(R.id.alertdialog_haoma);
        TextView boda = inflate.findViewById(R.id.alertdialog_boda);
        TextView quxiao = inflate.findViewById(R.id.alertdialog_quxiao);
        final android.support.v7.app.AlertDialog build = new android.support.v7.app.AlertDialog.Builder(getContext()).setView(inflate).show();
        build.getWindow().setBackgroundDrawableResource(R.drawable.dialogbg);
        // 获得dialog的window窗口
        Window window = build.getWindow();
        Display defaultDisplay = getActivity().getWindowManager().getDefaultDisplay();
        // The window's attributes are changed after show(), on the dialog's own window, so the new
        // width applies to the dialog that is already on screen.
        WindowManager.LayoutParams params = window.getAttributes();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // The width is 70% of the display width, cut down to an int: a 1080-pixel-wide display
        // gives 756, a 720-pixel one gives 504.
        params.width= (int) (point.x*0.7);
        window.setAttributes(params);

        boda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only fills in the dialer with the tel: number taken from the
                // dialog's text; the user still has to place the call.
                intent.setData(Uri.parse("tel:"+""+haoma.getText().toString()));
                startActivity(intent);
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                build.dismiss();
            }
        });
    }

    /**
     * Receives the user-info result. Only code "201" sets the nickname and shows the server
     * message as a toast; any other code, and any failure, leave the screen unchanged.
     */
    class UserCall implements DataCall<Result<UserInfoBean>> {

        @Override
        public void success(Result<UserInfoBean> result) {
            if (result.getCode().equals("201")){
                user_name.setText(result.getInfo().getNick_name());
                Toast.makeText(getContext(), ""+result.getMsg(), Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void fail(ApiException e) {
        }
    }
}
