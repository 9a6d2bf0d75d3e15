/*
 * Collects a phone number and password, checks them when the login button is tapped, and passes
 * them to the presenter's doLogin. The public methods showData and showError take a LoginResults
 * or a NetError and turn it into a screen change or a toast. On a zero result code, showData saves
 * the session id, opens DisclaimerActivity and finishes the host activity. The EditText fields and
 * the click routing into onClick are set up by LoginFragment_ViewBinding, so they are usable only
 * while the view is bound.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.DisclaimerActivity;
import com.alteto.zjh.renrenbang.model.LoginResults;
import com.alteto.zjh.renrenbang.present.LoginPresent;
import com.alteto.zjh.renrenbang.utils.MyTextUtils;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

public class LoginFragment extends XFragment<LoginPresent> {
    /**
     * Filled by LoginFragment_ViewBinding from the inflated layout and set back to null on unbind.
     * Any read outside the bound view's lifetime sees null.
     */
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_psw)
    EditText etPsw;
    /**
     * Assigned only in showData's success branch, so it stays null until a login succeeds.
     */
    SharedPreferences sharedPreferences;
    private ProgressDialog mDialog;

    /**
     * Builds a plain instance with no arguments Bundle; each call gives a new fragment.
     */
    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        // The layout must contain et_phone, et_psw and bt_login, because the binding looks each
        // one up as required and throws if any is missing.
        return R.layout.fragment_login;
    }

    @Override
    public LoginPresent newP() {
        // The presenter built here is the one that getP() hands back in onClick.
        return new LoginPresent();
    }

    @OnClick({R.id.bt_login})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_login:
                // The presenter is called only when both fields hold text. Otherwise the else
                // branch reports the first empty field: with phone "" and password "abc", only the
                // phone prompt is shown, and with both empty the password is never checked.
                if (!(TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(etPsw.getText()))) {
                    // If isPhone rejects the number, the method returns without calling the
                    // presenter, and no toast is shown from this method.
                    if (!MyTextUtils.isPhone(context,etPhone.getText().toString()))
                        return;
                    // Both values are passed exactly as typed, without trimming, so leading or
                    // trailing spaces reach the presenter.
                    getP().doLogin(etPhone.getText().toString(), etPsw.getText().toString());
                } else {
                    // This branch runs only when at least one field is empty, and the phone is
                    // checked first.
                    if (TextUtils.isEmpty(etPhone.getText().toString())) {
                        ToastUtils.showShort(context, "请输入手机号码");
                        return;
                    }

                    // This point is reached only when the phone is filled, so here the password
                    // must be the empty field.
                    if (TextUtils.isEmpty(etPsw.getText().toString())){
                        ToastUtils.showShort(context, "请输入密码");
                        return;
                    }
                }
                break;
            default:
                break;
        }
    }

    public void showData(LoginResults loginResults) {
        // A code of 0 is the only value treated as success. Any other code shows the message
        // carried in the result.
        if (loginResults.getCode() == 0) {
            // The session id is written to the private preferences file "spDemo" under the key
            // "session_id".
            sharedPreferences = getActivity().getSharedPreferences("spDemo", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sharedPreferences.edit();
            edit.putString("session_id", loginResults.getSession_id());
            // commit() writes synchronously, so the session id is on disk before the next activity
            // is launched and this one is finished.
            edit.commit();
            // The numeric id is turned into a String by concatenation (id 42 becomes "42"). It is
            // passed with the phone text and the flag true.
            DisclaimerActivity.launch(context,loginResults.getInfo().getId()+"",etPhone.getText().toString(),true);
            // Finishing the host activity takes the login screen off the back stack, so Back from
            // the disclaimer does not return here.
            context.finish();
        } else {
            // The server's message is shown unchanged, and the fields keep their input for another
            // try.
            ToastUtils.showShort(context, loginResults.getMsg());
        }
    }

    private void signUp() {
        mDialog = new ProgressDialog(context);
        mDialog.setMessage("登录中，请稍后...");
        mDialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String userName = etPhone.getText().toString().trim();
                    String password = etPsw.getText().toString().trim();
                    EMClient.getInstance().createAccount(userName, password);
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isRemoving()) {
                                mDialog.dismiss();
                            }
                            getvDelegate().toastShort("登录成功");
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    context.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(!isRemoving()) {
                                mDialog.dismiss();
                            }

                            int errorCode=e.getErrorCode();
                            String message=e.getMessage();
                            switch (errorCode) {
                                case 2:
                                    getvDelegate().toastShort("登录成功");
                                    break;
                                case 203:
                                    getvDelegate().toastShort("登录成功");
                                    break;
                                case 205:
                                    getvDelegate().toastShort("参数不合法");
                                    break;
                                case 208:
                                    getvDelegate().toastShort("账户注册失败");
                                    break;
                                case 303:
                                    getvDelegate().toastShort("服务器未知错误");
                                    break;
                                default:
                                    getvDelegate().toastShort("ml_sign_up_failed code: " + errorCode + ", message:" + message);
                            }
                        }
                    });
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();

    }


    /**
     * A null error shows nothing. Each of NetError's six types maps to one toast, and any other
     * type is ignored.
     */
    public void showError(NetError error) {
        if (error != null)
            switch (error.getType()) {
                // 解析错误
                case NetError.ParseError:
                    ToastUtils.showShort(context, "数据解析异常");
                    break;
                // 网络错误
                case NetError.NoConnectError:
                    ToastUtils.showShort(context, "网络无连接");
                    break;
                // 身份验证
                case NetError.AuthError:
                    ToastUtils.showShort(context, "身份验证异常");
                    break;
                // 数据为空
                case NetError.NoDataError:
                    ToastUtils.showShort(context, "数据为空");
                    break;
                // 业务错误
                case NetError.BusinessError:
                    ToastUtils.showShort(context, "业务异常");
                    break;
                // 其他错误
                case NetError.OtherError:
                    ToastUtils.showShort(context, "其他异常");
                    break;
            }

    }

}
