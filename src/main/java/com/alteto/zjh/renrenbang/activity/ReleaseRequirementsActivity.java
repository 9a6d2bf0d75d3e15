/*
 * Lets the user publish a posting of one of two kinds, chosen with two tabs that set type to "1"
 * or "2". initData loads the user id and the stored coordinates from the "User" preferences before
 * any click can use them. A submit tap checks that all five text fields are non-empty, then sends
 * them with the id and coordinates through the presenter. showData closes the screen when the
 * reply code is 0 and otherwise shows the server message. showError shows the network error text.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.LocalSpecialtyResults;
import com.alteto.zjh.renrenbang.present.ReleaseLocalSpecialtyPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

public class ReleaseRequirementsActivity extends XActivity<ReleaseLocalSpecialtyPresent> {
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_address)
    EditText etAddress;

    String uid;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_time)
    EditText etTime;
    /**
     * Defaults to "1", the same value the tv_sale tab sets, so a post sent without touching the
     * tabs uses that kind.
     */
    private String type = "1";
    String locationLat;
    String locationlon;

    @Override
    public void initData(Bundle bundle) {
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Entries that are not stored come back as empty strings, and those are sent unchanged
        // with the post.
        SharedPreferences sp = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = sp.getString("userid", "");
        locationLat = sp.getString("lat", "");
        locationlon = sp.getString("lon", "");
    }

    @Override
    public ReleaseLocalSpecialtyPresent newP() {
        return new ReleaseLocalSpecialtyPresent();
    }

    @OnClick({R.id.tv_sale, R.id.tv_sell, R.id.iv_back, R.id.tv_releasereqirements})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab sets its own view to the selected background and white text and resets the
            // other view to the unselected style, so only one tab looks selected. It also sets
            // type to match.
            case R.id.tv_sale:
                tvSale.setBackgroundResource(R.drawable.shape_sale);
                tvSell.setBackgroundResource(R.drawable.shape_sale_unselect);
                tvSale.setTextColor(getResources().getColor(R.color.white));
                tvSell.setTextColor(getResources().getColor(R.color.text_color_01));
                type = "1";
                break;
            case R.id.tv_sell:
                tvSale.setBackgroundResource(R.drawable.shape_sale_unselect);
                tvSell.setBackgroundResource(R.drawable.shape_sale);
                tvSale.setTextColor(getResources().getColor(R.color.text_color_01));
                tvSell.setTextColor(getResources().getColor(R.color.white));
                type = "2";
                break;

            case R.id.iv_back:
                finish();
                break;


            // The checks run in field order and stop at the first empty field, so each tap shows
            // only one prompt. For example, with title and content both empty, only the title
            // prompt appears. TextUtils.isEmpty does not trim, so a field holding only spaces
            // passes.
            case R.id.tv_releasereqirements:
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    ToastUtils.showShort(context, "请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    ToastUtils.showShort(context, "请输入内容");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString())) {
                    ToastUtils.showShort(context, "请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(etMobile.getText().toString())) {
                    ToastUtils.showShort(context, "请输入电话");
                    return;
                }
                if (TextUtils.isEmpty(etTime.getText().toString())) {
                    ToastUtils.showShort(context, "请输入时间");
                    return;
                }

                // The five text fields have been checked by this point, but uid and the
                // coordinates are passed as they are, even when empty.
                getP().releaseLocalSpecialty(uid, etTitle.getText().toString(), type, etContent.getText().toString(),
                        etAddress.getText().toString(), etMobile.getText().toString(), etTime.getText().toString(), locationlon
                        , locationLat);
        }
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity)
                .to(ReleaseRequirementsActivity.class)
                .launch();
    }

    /**
     * On code 0 the server message is shown, followed by a fixed success toast, and then the
     * screen closes. Other codes show the message and keep the entered text so the user can try
     * again.
     */
    public void showData(LocalSpecialtyResults data) {

        if (data.getCode() == 0) {
            ToastUtils.showShort(context, data.getMsg());
            Log.e("提示","发布成功");
            ToastUtils.showShort(context,"发布成功");
            finish();
        } else {
            ToastUtils.showShort(context, data.getMsg());
        }


    }

    public void showError(NetError error) {
        // Shows the network error's message with surrounding spaces removed.
        ToastUtils.showShort(context, error.getMessage().trim());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_release_requirements;
    }

}
