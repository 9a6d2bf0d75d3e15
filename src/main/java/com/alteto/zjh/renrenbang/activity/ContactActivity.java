package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;

/**
 * 联系我们: the platform's contact details (as the user agreement gives them) and a button that
 * opens the dialer with its phone number. No presenter is created for it.
 */
public class ContactActivity extends XActivity {
    static final String COMPANY = "示例企业";
    static final String ADDRESS = "示例省示例市示例路1号";
    static final String PHONE = "000-0000000";

    @BindView(R.id.tv_contact_company)
    TextView tvContactCompany;
    @BindView(R.id.tv_contact_address)
    TextView tvContactAddress;
    @BindView(R.id.tv_contact_phone)
    TextView tvContactPhone;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvContactCompany.setText(COMPANY);
        tvContactAddress.setText("地址：" + ADDRESS);
        tvContactPhone.setText("电话：" + PHONE);
    }

    public static void launch(Activity activity) {
        Router.newIntent(activity).to(ContactActivity.class).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @OnClick({R.id.contact_back, R.id.bt_call})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.contact_back:
                this.finish();
                break;
            case R.id.bt_call:
                // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PHONE)));
                break;
        }
    }

    @Override
    public Object newP() {
        return null;
    }
}
