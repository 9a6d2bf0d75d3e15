/*
 * Shows a fixed user-agreement text and, depending on how it was opened, either skips straight to
 * MainActivity, offers agree and reject buttons with a "don't remind again" checkbox, or shows the
 * text read-only. onCreate also starts a high-accuracy AMap location request. The callback fills
 * the province+city+district, district, latitude and longitude fields. Tapping agree writes those
 * fields, the uid, the mobile and the reminder choice to the "User" SharedPreferences, then opens
 * MainActivity. Location stops on the first good fix and in onStop, and the client is destroyed in
 * onDestroy.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.alteto.zjh.renrenbang.MainActivity;
import com.alteto.zjh.renrenbang.R;

import java.text.SimpleDateFormat;
import java.util.Date;

//免责声明界面，同时获取定位信息
public class DisclaimerActivity extends AppCompatActivity implements AMapLocationListener {
    /**
     * Preference key for the stored reminder flag; the agree handler writes the same key as the
     * literal "disclaimer", so the two must stay equal.
     */
    public static final String CONTENT = "disclaimer";
    public static final String DATA = "User";
    public static int REMINDER_NO = 0;
    public static int REMINDER_YES = 1;
    /**
     * Static, so it outlives this activity: a later instance starts with whatever value the
     * checkbox last set, not necessarily REMINDER_YES.
     */
    public static int nIsReminder = REMINDER_YES;//默认是每次都提示
    private TextView agreeButton;
    private TextView rejectButton;
    private CheckBox checkBox;
    private SharedPreferences sharedPreferences;
    private LinearLayout op;
    /**
     * Taken from the launching intent and only persisted when the user agrees.
     */
    private String uid, mobile;
    private String city;
    /**
     * These location fields stay null until the first successful fix, so agreeing earlier stores
     * null for city, chengqu, lat and lon.
     */
    private String chengqu;
    private String weidu;
    private String jingdu;
    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
//声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    /**
     * The extra keys "uid", "mobile" and "login" must match the ones onCreate reads back.
     */
    public static void launch(Activity activity, String uid, String mobile, boolean isLogin) {
        activity.startActivity(new Intent(activity, DisclaimerActivity.class)
                .putExtra("uid", uid).putExtra("mobile", mobile)
                .putExtra("login", isLogin));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        ButterKnife.bind(this);
        // Location starts before the branch below, so it also runs on the path that immediately
        // finishes; onStop and onDestroy then shut it down.
        showLocation();

        //判断当前的点击操作（登录与注册进入 OR 辅助功能界面的免责声明行为）
        boolean isLogin = getIntent().getBooleanExtra("login", false);
        uid = getIntent().getStringExtra("uid");
        mobile = getIntent().getStringExtra("mobile");

        // 创建一个已命名的sharedPreferences（无论是使用已存在还是新创建，都用于读写！！！）
        sharedPreferences = getSharedPreferences(DATA, Context.MODE_PRIVATE);
        // Defaults to REMINDER_YES when the key is absent, so a first login always shows the
        // buttons.
        int is_ShouShi = sharedPreferences.getInt(CONTENT, REMINDER_YES);

        TextView mt_content = (TextView) findViewById(R.id.mt_content);
        mt_content.setText("《用户协议和法律协议》  本协议为您与本APP管理者之间所订立的契约，具有合同的法律效力，请您仔细阅读。\n\n" +
                "一、本协议内容、生效、变更。本协议内容包括协议正文及所有本APP已经发布的或将来可能发布的各类规则。所有规则为本协议不可分割的组成部分，与协议正文具有同等法律效力。如您对协议有任何疑问，应向本APP咨询。您在同意所有协议条款并完成注册程序，才能成为本站的正式用户，您点击“我以阅读并同意本APP用户协议和法律协议”按钮后，本协议即生效，对双方产生约束力。只要您使用本APP平台服务，则本协议即对您产生约束，届时您不应以未阅读本协议的内容或者未获得本APP对您问询的解答等理由，主张本协议无效，或要求撤销本协议。您确认：本协议条款是处理双方权利义务的契约，始终有效，法律另有强制性规定或双方另有特别约定的，依其规定。 " +
                "您承诺接受并遵守本协议的约定。如果您不同意本协议的约定，您应立即停止注册程序或停止使用本APP平台服务。本APP有权根据需要不定期地制订、修改本协议及/或各类规则，并在本APP平台公示，不再另行单独通知用户。变更后的协议和规则一经在网站公布，立即生效。如您不同意相关变更，应当立即停止使用本APP平台服务。您继续使用本APP平台服务的，即表明您接受修订后的协议和规则。\n\n" +
                "二、注册资格用户须具有法定的相应权利能力和行为能力的自然人、法人或其他组织，能够独立承担法律责任。您完成注册程序或其他本APP平台同意的方式实际使用本平台服务时，即视为您确认自己具备主体资格，能够独立承担法律责任。若因您不具备主体资格，而导致的一切后果，由您及您的监护人自行承担。 注册资料\n\n2.1用户应自行诚信向本站提供注册资料，用户同意其提供的注册资料真实、准确、完整、合法有效，用户注册资料如有变动的，应及时更新其注册资料。如果用户提供的注册资料不合法、不真实、不准确、不详尽的，用户需承担因此引起的相应责任及后果，并且本APP保留终止用户使用本平台各项服务的权利。\n\n2.2用户在本站进行浏览等活动时，涉及用户真实姓名/名称、通信地址、联系电话、电子邮箱等隐私信息的，本站将予以严格保密，除非得到用户的授权或法律另有规定，本站不会向外界披露用户隐私信息。\n\n" +
                "三、账户\n\n3.1您注册成功后，即成为本APP平台的会员，将持有本APP平台唯一编号的账户信息，您可以根据本站规定改变您的密码。\n\n" +
                "3.2您设置的姓名为真实姓名，不得侵犯或涉嫌侵犯他人合法权益。否则，本APP有权终止向您提供服务，注销您的账户。账户注销后，相应的会员名将开放给任意用户注册登记使用。\n\n" +
                "3.3您应谨慎合理的保存、使用您的会员名和密码，应对通过您的会员名和密码实施的行为负责。除非有法律规定或司法裁定，且征得本APP的同意，否则，会员名和密码不得以任何方式转让、赠与或继承（与账户相关的财产权益除外）。\n\n" +
                "3.4用户不得将在本站注册获得的账户借给他人使用，否则用户应承担由此产生的全部责任，并与实际使用人承担连带责任。\n\n" +
                "3.5如果发现任何非法使用等可能危及您的账户安全的情形时，您应当立即以有效方式通知本APP要求暂停相关服务，并向公安机关报案。您理解本APP对您的请求采取行动需要合理时间，本APP对在采取行动前已经产生的后果（包括但不限于您的任何损失）不承担任何责任。\n\n" +
                "四、用户信息的合理使用\n\n4.1您同意本APP平台拥有通过邮件、短信电话等形式，向在本站注册用户发送信息等告知信息的权利。\n\n" +
                "4.2您了解并同意，本APP有权应国家司法、行政等主管部门的要求，向其提供您在本APP平台填写的注册信息和交易记录等必要信息。如您涉嫌侵犯他人知识产权，则本APP亦有权在初步判断涉嫌侵权行为存在的情况下，向权利人提供您必要的身份信息。\n\n" +
                "4.3用户同意本APP有权使用用户的注册信息、用户名、密码等信息，登陆进入用户的注册账户，进行证据保全，包括但不限于公证、见证等。\n\n" +
                "五、免责条款\n\n5.1 本平台仅提供信息对接，发生一切纠纷问题皆与本平台无关，请通过仲裁部门维护各自权益。\n\n\n" +
                "地址：示例企业 地址:示例省示例市示例路1号  \n" +
                "电话：000-0000000\n");

        // Trace: isLogin true with stored 0 goes straight to MainActivity; isLogin true with
        // stored 1 or no value shows the buttons; isLogin false shows the text only, whatever is
        // stored.
        if (isLogin && is_ShouShi == REMINDER_NO) {
            //直接进入APP首页
            startActivity(new Intent(DisclaimerActivity.this, MainActivity.class));
            // Finishing removes the disclaimer from the back stack, so Back from MainActivity does
            // not return here.
            finish();
        } else if (isLogin) {
            //显示免责声明界面的按钮，为用户做出选择
            initViews();
        } else {
            //不显示免责声明界面的按钮和checkbox选项
            initViews2();
        }
    }

    //初始化免责声明界面的用户选择按钮
    private void initViews() {
        agreeButton = (TextView) findViewById(R.id.statement_text_yes);
        rejectButton = (TextView) findViewById(R.id.statement_text_no);
        checkBox = (CheckBox) findViewById(R.id.checkbox);

        // The checkbox and button listeners are registered only on the login path; initViews2
        // hides these views instead.
        initCheckBoxListener();
        initButtonsListener();
    }

    //隐藏免责声明界面的按钮和checkbox
    private void initViews2() {

        agreeButton = (TextView) findViewById(R.id.statement_text_yes);
        rejectButton = (TextView) findViewById(R.id.statement_text_no);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        // The surrounding ll_op container is hidden as well, so no empty button area remains.
        op = (LinearLayout) findViewById(R.id.ll_op);

        checkBox.setVisibility(View.GONE);
        agreeButton.setVisibility(View.GONE);
        rejectButton.setVisibility(View.GONE);
        op.setVisibility(View.GONE);
    }

    //勾选checkbox后不再提示免责声明
    private void initCheckBoxListener() {
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This only changes the static flag; nothing is saved until agree is tapped, so
                // rejecting discards the choice.
                if (isChecked) {
                    //被勾选了，就置为REMINDER_NO，以后不再提示
                    DisclaimerActivity.nIsReminder = DisclaimerActivity.REMINDER_NO;
                } else {
                    //没有勾选，就是默认的 每次都提示
                    DisclaimerActivity.nIsReminder = DisclaimerActivity.REMINDER_YES;
                }
            }
        });
    }
    /**
     * 为同意和拒绝按钮设置点击监听。
     */
    private void initButtonsListener() {
        agreeButton.setOnClickListener(onButtonClickedListener);
        rejectButton.setOnClickListener(onButtonClickedListener);
    }


    /**
     * Both buttons share this listener, and it dispatches on the clicked view's id.
     */
    View.OnClickListener onButtonClickedListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.statement_text_yes:
                    //被同意了，记录到SharedPreferences中。
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    //存到 disclaimer 的值和用户选择的 nIsReminder 值要对应
                    editor.putInt("disclaimer", nIsReminder);
                    editor.putBoolean("isLogin", true);
                    editor.putString("userid", uid);
                    editor.putString("mobile", mobile);
                    editor.putString("city", city);
                    editor.putString("chengqu", chengqu);
                    editor.putString("lat", weidu);
                    editor.putString("lon", jingdu);
                    // commit writes synchronously, so the values are on disk before MainActivity
                    // starts and reads them.
                    editor.commit(); //提交

                    // Only this path passes fragid "2"; the skip path in onCreate starts
                    // MainActivity without extras.
                    startActivity(new Intent(DisclaimerActivity.this, MainActivity.class)
                            .putExtra("fragid", "2"));
                    finish();
                    break;
                case R.id.statement_text_no:
                    // Rejecting writes nothing, so the disclaimer appears again on the next login.
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 直接结束免责声明界面
     */
    @OnClick(R.id.statement_text_declined)
    public void callBtnOnclick() {
        // Bound through ButterKnife.bind in onCreate; it closes the screen without saving
        // anything.
        finish();
    }



    //以下为获取定位信息的方法
    private void showLocation() {
        // Any exception while creating or starting the client is swallowed, which leaves the
        // location fields null.
        try {
            //初始化定位
            mlocationClient = new AMapLocationClient(DisclaimerActivity.this);
//初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
//设置定位回调监听
            mlocationClient.setLocationListener(this);
//设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
//设置定位间隔,单位毫秒
            mLocationOption.setInterval(5000);
//给定位客户端对象设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
//启动定位
            mlocationClient.startLocation();
        } catch (Exception e) {


        }


    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            try {
                // An error code of 0 means the fix succeeded; any other code is only logged, and
                // updates keep coming.
                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    Log.i("定位类型", "" + aMapLocation.getLocationType());//获取当前定位结果来源
                    Log.i("获取纬度", "" + aMapLocation.getLatitude());//获取纬度
                    Log.i("获取经度", "" + aMapLocation.getLongitude());//获取经度
                    Log.i("获取精度信息", "" + aMapLocation.getAccuracy());//获取精度信息
                    Log.i("地址", aMapLocation.getAddress()); //地址
                    Log.i("国家信息", aMapLocation.getCountry());//国家信息
                    Log.i("省信息", aMapLocation.getProvince());//省信息
                    Log.i("城市信息", aMapLocation.getCity());//城市信息
                    Log.i("城区信息", aMapLocation.getDistrict());//城区信息
                    // Concatenates with no separator, for example "A省" + "B市" + "C区" gives
                    // "A省B市C区".
                    city = aMapLocation.getProvince() + aMapLocation.getCity() + aMapLocation.getDistrict();
                    chengqu = aMapLocation.getDistrict();
                    // The double is turned into its decimal string form so it can be stored with
                    // putString.
                    weidu = aMapLocation.getLatitude() + "";
                    jingdu = aMapLocation.getLongitude() + "";
                    Log.i("街道信息", aMapLocation.getStreet());//街道信息
                    Log.i("街道门牌号信息", aMapLocation.getStreetNum());//街道门牌号信息
                    Log.i("城市编码", aMapLocation.getCityCode());//城市编码
                    Log.i("地区编码", aMapLocation.getAdCode());//地区编码
                    Log.i("获取当前定位点的AOI信息", aMapLocation.getAoiName());//获取当前定位点的AOI信息
                    Log.i("获取当前室内定位的建筑物Id", aMapLocation.getBuildingId());//获取当前室内定位的建筑物Id
                    Log.i("获取当前室内定位的楼层", aMapLocation.getFloor());//获取当前室内定位的楼层
                    Log.i("获取GPS的当前状态", aMapLocation.getGpsAccuracyStatus() + "");//获取GPS的当前状态

                    //获取定位时间
                    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // getTime is epoch milliseconds; it is formatted only for the log, and
                    // location is stopped right after, so the fields keep the first good fix.
                    Date date = new Date(aMapLocation.getTime());
                    Log.i("获取定位时间", df.format(date));
// 停止定位
                    mlocationClient.stopLocation();
                } else {
                    //定位失败:
                    //错误码:aMapLocation.getErrorCode()
                    //错误信息:aMapLocation.getErrorInfo()
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            } catch (Exception e) {

            }
        }


    }

    @Override
    public void onStop() {
        super.onStop();


        // The null check covers a client that failed to construct or was already destroyed.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }

    //销毁定位客户端
    private void destroyLocation() {
        if (null != mlocationClient) {
            /**
             * AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中执行AMapLocationClient的onDestroy
             */
            mlocationClient.onDestroy();
            // Clearing the reference makes later onStop or destroyLocation calls skip the client.
            mlocationClient = null;
        }
    }

    @Override
    public void onDestroy() {
        // The location client is released before the activity's own teardown in super.onDestroy.
        destroyLocation();
        super.onDestroy();
    }
}
