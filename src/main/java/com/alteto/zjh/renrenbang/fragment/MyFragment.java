/*
 * Shows the signed-in user's profile and sales figures, and sends taps on its rows to other
 * screens. initData reads the user id, phone number and coordinates from the "User" preferences,
 * then asks the presenter for profile info by mobile and for totals by uid. onResume makes both
 * requests again. showData and setTotal apply the MineInfo and MytotalInfo responses to the bound
 * views and write nickname, state and balance back to the same preferences. showData also sets
 * is_vert, which dialogSelect reads to decide whether a store-related tap opens a screen, shows a
 * dialog or does nothing.
 */
package com.alteto.zjh.renrenbang.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.kongzue.dialog.v2.DialogSettings;
import com.kongzue.dialog.v2.SelectDialog;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.activity.ContactActivity;
import com.alteto.zjh.renrenbang.activity.DisclaimerActivity;
import com.alteto.zjh.renrenbang.activity.EditinginformationActivity;
import com.alteto.zjh.renrenbang.activity.HelpOrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.HelpsupplyActivity;
import com.alteto.zjh.renrenbang.activity.LocalspecialtyActivity;
import com.alteto.zjh.renrenbang.activity.MoreActivity;
import com.alteto.zjh.renrenbang.activity.MyStoreActivity;
import com.alteto.zjh.renrenbang.activity.OrdermanagementActivity;
import com.alteto.zjh.renrenbang.activity.RegisteredstoreActivity;
import com.alteto.zjh.renrenbang.activity.ReleaseRequirementsActivity;
import com.alteto.zjh.renrenbang.activity.UploadingGoodsActivity;
import com.alteto.zjh.renrenbang.model.MineInfo;
import com.alteto.zjh.renrenbang.model.MytotalInfo;
import com.alteto.zjh.renrenbang.present.MinePresent;

public class MyFragment extends XFragment<MinePresent> {
    @BindView(R.id.iv_headportrait)
    ImageView ivHeadportrait;

    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_totalturnover)
    TextView tvTotalturnover;
    @BindView(R.id.tv_todayturnover)
    TextView tvTodayturnover;
    @BindView(R.id.tv_todayorder)
    TextView tvTodayorder;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * These four are static, so every instance of the fragment shares them, and they hold whatever
     * the most recent initData read.
     */
    private static String   uid;
    private static String mobile;
    private static String locationlon;
    private static String locationLat;
    /**
     * Copied from the profile response in showData.
     */
    private int tutecan_state;
    /**
     * Certification status from the profile response. It stays null until showData has handled a
     * response with code 0, and while it is null dialogSelect does nothing.
     */
    String is_vert;
    /**
     * Assigned in initData, so showData and setTotal depend on initData having run before they
     * write to it.
     */
    SharedPreferences sharedPreferences;
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }
    @Override
    public void initData(final Bundle savedInstanceState) {
        // The empty-string defaults make a missing key yield "" rather than null, and that "" is
        // what gets sent to the presenter.
        sharedPreferences = context.getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = sharedPreferences.getString("userid", "");
        mobile = sharedPreferences.getString("mobile", "");
        locationLat = sharedPreferences.getString("lat", "");
        locationlon = sharedPreferences.getString("lon", "");
        getP().getInformation(mobile);
        getP().getTotal(uid);
        // DialogSettings fields are static, so these values apply to every later dialog from that
        // library, not only to this fragment's dialogs.
        DialogSettings.type = 2;
        DialogSettings.blur_alpha = 200;//亮度调节，0~255

    }

    @Override
    public MinePresent newP() {
        return new MinePresent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    public void getError(NetError e) {

    }

    @OnClick({R.id.iv_headportrait,R.id.rl_uploadinggoods,R.id.rl_myshop,R.id.rl_commoditymanagement,
            R.id.rl_ordermanagement,R.id.iv_more,R.id.rl_myhelp,R.id.rl_myhelporder,
            R.id.rl_disclaimer,R.id.rl_contact,R.id.rl_mylocalspecialty,R.id.rl_mylocalspecialty_gongqiu })
    public void onClick(View view) {
        // Each row id maps to one action. The four store rows pass codes 1 to 4 to dialogSelect so
        // the certification state can gate them; every other row launches its screen directly.
        switch (view.getId()) {
            case R.id.iv_headportrait:
                EditinginformationActivity.launch(context,uid,mobile);
                break;
            case R.id.rl_uploadinggoods:
                    dialogSelect(3);
                break;
            case R.id.rl_myshop:
                dialogSelect(4);
                break;
            case R.id.rl_commoditymanagement:
                    dialogSelect(1);
                break;
            case R.id.rl_ordermanagement:
                    dialogSelect(2);
                break;
            case R.id.iv_more:
                MoreActivity.launch(context);
                break;
            case R.id.rl_myhelp:
                HelpsupplyActivity.launch(context);
                break;
            case R.id.rl_myhelporder:
                HelpOrdermanagementActivity.launch(context,"1");
                break;
            case R.id.rl_disclaimer:
                // Launches the disclaimer screen with two empty strings and false.
                DisclaimerActivity.launch(context,"","",false);
                break;
            case R.id.rl_contact:
                ContactActivity.launch(context);
                break;
            case R.id.rl_mylocalspecialty:
                // This case builds its own Intent instead of calling a static launch helper like
                // the other cases.
                startActivity(new Intent(getContext(), LocalspecialtyActivity.class));
                break;
            case R.id.rl_mylocalspecialty_gongqiu:
                ReleaseRequirementsActivity.launch(context);
                break;
        }
    }
    public void showData(MineInfo info) {
        // A non-zero code leaves the views, is_vert and the stored preferences unchanged.
        if (info.getCode() == 0) {
            tutecan_state=info.getInfo().getTutecan_state();
            // The avatar is optional. When it is null, the image view keeps what it already shows;
            // otherwise the returned path is appended to a fixed host prefix.
            if(info.getInfo().getAvatar()!=null){
                ILFactory.getLoader().loadNet(ivHeadportrait, "http://203.0.113.10"+info.getInfo().getAvatar(),null);}
            tvNickname.setText("用户号:"+info.getInfo().getNick_name());
            is_vert=info.getInfo().getIs_certification();
            // commit writes synchronously before returning, so later reads of the "User"
            // preferences see the new nickname and state.
            SharedPreferences.Editor editorFragment = sharedPreferences.edit();
            // The int state is stored as text, so a state of 1 is saved as "1".
            editorFragment.putString("tutecanstate",String.valueOf(info.getInfo().getTutecan_state()));
            editorFragment.putString("nickname",info.getInfo().getNick_name());
            editorFragment.commit();
        }

    }

    public void showError(NetError e) {
        // Every NetError passed here gives the same short toast, whatever its kind.
        getvDelegate().toastShort("出错了");

    }
    public void setTotal(MytotalInfo info){
        // A non-zero code leaves all four figures and the stored balance as they were.
        if (info.getCode() == 0) {
            // Concatenating with "" turns each value into its string form, whatever its type,
            // before it reaches setText.
            tvTotalturnover.setText(info.getInfo().getTotal()+"");
            tvTodayturnover.setText(info.getInfo().getTodaymoney()+"");
            tvTodayorder.setText(info.getInfo().getTodayorder()+"");
            // The balance is shown after a separator and label, so a money value of "30.00"
            // appears as "| 余额为:30.00".
            tvMoney.setText("| 余额为:"  +info.getInfo().getMoney());
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The stored balance is the same string that was just displayed.
            editor.putString("money",info.getInfo().getMoney());
            editor.commit();
        }
    }

    /**
     * The first matching is_vert value decides the action. "-1" offers store registration, "1"
     * opens the screen for code, and "2" shows an application-problem dialog. Any other value,
     * including null, does nothing.
     */
    public void dialogSelect(final int code){
        if("-1".equals(is_vert)){
            // The confirm button opens store registration and then dismisses; cancel only
            // dismisses.
            SelectDialog.show(context,"提示","您暂未注册店铺，是否马上注册","确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RegisteredstoreActivity.launch(context);
                    dialog.dismiss();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }else if("1".equals(is_vert)){
            switch (code){
                case 1:
                    break;
                case 2:
                    // Opens order management with an empty-string argument.
                    OrdermanagementActivity.launch(context,"");
                    break;
                case 3:
                    UploadingGoodsActivity.launch(context);
                    break;
                case 4:
                    // Passes the static uid that initData read from preferences.
                    MyStoreActivity.launch(context,uid);
                    break;
            }
        }else if("2".equals(is_vert)){
            SelectDialog.show(context,"提示","您提交的申请有误，请联系我们的客服","联系客服", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }, "取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown and clears the dialog library's loaded dialogs.
        DialogSettings.unloadAllDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats both requests each time the fragment resumes, so figures changed on another
        // screen are reloaded on return.
        getP().getInformation(mobile);
        getP().getTotal(uid);
    }
}
