/*
 * Lets the user create a new delivery address or edit an existing one; the mode depends on whether
 * a "contacts" parcelable extra arrived. initData reads the extras and the "User" preferences
 * (userid, lat, lon), fills the form and shows one of the two save buttons. onClick checks the
 * form and hands the fields to AddAddressPresent. The presenter reports back through showData or
 * showDeleteData, and both close the screen only on code 0. select and type track the
 * default-address toggle together, and type is sent as "0" or "1".
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.SubmissionAddressInfo;
import com.alteto.zjh.renrenbang.present.AddAddressPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

/**
 * 新建地址\修改地址
 */
public class AddAddressActivity extends XActivity<AddAddressPresent> {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_selects)
    ImageView ivSelects;//选择默认
    @BindView(R.id.tv_delete)
    TextView tvDelete;//删除
    @BindView(R.id.rl_submission)
    RelativeLayout rlSubmission;//提交保存
    @BindView(R.id.rl_changeaddress)
    RelativeLayout rlChangeaddress;//修改地址保存
    /**
     * select drives which icon ll_select shows next; type is the value sent to the presenter.
     * Every branch that changes one changes the other.
     */
    boolean select = false;
    int type = 0;//0不是默认地址 ；1默认地址


    /**
     * Null in add mode; set only when launched through launch(Activity, InfoBean).
     */
    ContactsInfo.InfoBean address;//修改地址是传过来

    String locationlon;//本地经度
    String locationLat;//维度
    String uid;//用户id
    String  status;//当前带入的状态，为"1"时隐藏删除

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each launch overload supplies only one of these extras, so the other is null; hence the
        // null check on status below.
        address= getIntent().getParcelableExtra("contacts");
        status=getIntent().getStringExtra("status");
        SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        // Missing keys default to an empty string, and that value is passed to the presenter as
        // is.
        uid = sharedPreferences.getString("userid", "");
        locationLat = sharedPreferences.getString("lat", "");
        locationlon = sharedPreferences.getString("lon", "");
        if (status!=null&&status.equals("1")){
            tvDelete.setVisibility(View.GONE);
        }
        if (address != null) {
            etName.setText(address.getUser_name());
            etPhone.setText(address.getMoblie());
            etAddress.setText(address.getAddress_detail());
            rlSubmission.setVisibility(View.GONE);
            rlChangeaddress.setVisibility(View.VISIBLE);
            // A status other than 0 or 1 leaves select false, type 0 and the icon as the layout
            // sets it.
            if (address.getStatus() == 1) {
                select = true;
                ivSelects.setBackgroundResource(R.mipmap.ic_selectaddress);
                type = 1;
            } else if (address.getStatus() == 0) {
                select = false;
                type = 0;
                ivSelects.setBackgroundResource(R.mipmap.ic_unselectaddress);
            }
        }else {
            rlSubmission.setVisibility(View.VISIBLE);
            rlChangeaddress.setVisibility(View.GONE);
            // A new address has nothing to delete.
            tvDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        // initData can touch the bound views because they come from this layout.
        return R.layout.activity_add_address;
    }

    @Override
    public AddAddressPresent newP() {
        // onClick reaches this presenter through getP().
        return new AddAddressPresent();
    }


    /**
     * All five ids route here; the view id picks the action.
     */
    @OnClick({R.id.rl_submission, R.id.iv_back, R.id.ll_select, R.id.tv_delete, R.id.rl_changeaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.ll_select:
                // Each tap flips the state, for example unselected to selected sets type 1 and the
                // selected icon.
                if (select == false) {
                    ivSelects.setBackgroundResource(R.mipmap.ic_selectaddress);
                    select = true;
                    type = 1;
                } else {
                    ivSelects.setBackgroundResource(R.mipmap.ic_unselectaddress);
                    select = false;
                    type = 0;
                }
                break;
            case R.id.rl_changeaddress:
                // rl_changeaddress is visible only when address was supplied, so it is non-null
                // here. The address id identifies the record being edited.
                getP().changeAddress(address.getId()+"",etPhone.getText().toString(),etName.getText().toString(),locationlon,locationLat,type+"",etAddress.getText().toString());
                break;
            case R.id.rl_submission:
                // These checks run only for a new address, in the order name, phone, address; the
                // first empty one shows a toast and returns before anything is sent.
                if(TextUtils.isEmpty(etName.getText().toString())){
                    ToastUtils.showShort(context,"请输入收货人");
                    return;
                }
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    ToastUtils.showShort(context,"请输入手机号码");
                    return;
                }
                if(TextUtils.isEmpty(etAddress.getText().toString())){
                    ToastUtils.showShort(context,"请输入收货人地址");
                    return;
                }
                getP().submissionAddress(uid,etPhone.getText().toString(),etName.getText().toString(),locationlon,locationLat,type+"",etAddress.getText().toString());
                break;
            case R.id.tv_delete:
                // tv_delete is hidden in add mode, so address is set whenever this row can be
                // tapped; the id is sent as a string.
                getP().deleteAddress(address.getId()+"");
                break;
        }
    }


    /**
     * 修改地址
     * @param ac
     */
    public static void launch(Activity ac,ContactsInfo.InfoBean address) {
        // No "status" extra is sent, so the delete row stays visible in edit mode.
        Router.newIntent(ac)
                .to(AddAddressActivity.class)
                .putParcelable("contacts",address)
                .launch();
    }

    /**
     * 新增地址
     * @param ac
     */
    public static void launch(Activity ac,String status) {
        // No "contacts" extra is sent, so initData takes the add branch.
        Router.newIntent(ac)
                .to(AddAddressActivity.class)
                .putString("status",status)
                .launch();
    }

    public void showData(SubmissionAddressInfo model){
        // Only code 0 counts as success; any other code leaves the screen open with no message.
        if (model.getCode()==0){
            ToastUtils.showShort(context,model.getMsg());
            this.finish();
        }

    }

    /**
     * Same rule as showData: code 0 shows the server message and closes the screen, and other
     * codes do nothing.
     */
    public void showDeleteData(SimpleInfo model) {
        if (model.getCode() == 0) {
            getvDelegate().toastShort(model.getMsg());
            this.finish();
        }
    }

    /**
     * Network errors are reported here and ignored, so the form stays as the user left it.
     */
    public void showError(NetError e) {
    }
}
