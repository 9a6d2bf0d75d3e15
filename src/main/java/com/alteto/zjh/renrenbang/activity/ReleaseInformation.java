/*
 * Lets the user post an information entry of a chosen type. initData reads the user id and the
 * stored latitude and longitude from the "User" preferences, and it reads the type list that
 * launch passes as JSON. onClick sends either a verification code request or the post through the
 * presenter, and the showData overloads and showError display the outcome. Tapping the location
 * icon starts an AMap location client; its first fix without error fills the address field and
 * stops updates. onStop stops the client and onDestroy releases it.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.adapter.ReleaseListAdapter;
import com.alteto.zjh.renrenbang.interfaces.OnItemClickListener;
import com.alteto.zjh.renrenbang.model.ClassificationResults;
import com.alteto.zjh.renrenbang.model.ReleaseInformationInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.model.TypesInfo;
import com.alteto.zjh.renrenbang.present.ReleaseInformationPresent;
import com.alteto.zjh.renrenbang.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.List;

/**
 * The activity listens for location results itself, so showLocation passes this as the listener.
 */
public class ReleaseInformation extends XActivity<ReleaseInformationPresent> implements AMapLocationListener {
   private static final float MAX_SCALE = 1.25F;
   private static final float MIN_SCALE = 0.95F;
   @BindView(R.id.et_content)
   EditText etContent;
   @BindView(R.id.et_address)
   EditText etAddress;
   /**
    * Starts as the launch id, which initData also copies into type.
    */
   private String id;
   private String name;
   String uid;
   private AMapLocationClient mlocationClient;//声明AMapLocationClient类对象
   private AMapLocationClientOption mLocationOption;
   /**
    * These coordinates come from preferences in initData and are empty strings when nothing is
    * stored. The location lookup on this screen fills only the address field and never changes
    * them.
    */
   String locationLat;
   String locationlon;
   @BindView(R.id.et_mobile)
   EditText etMobile;
   @BindView(R.id.et_pay)
   EditText etPay;
   @BindView(R.id.et_phonecode)
   EditText etPhonecode;
   private static final int MY_PERMISSIONS_REQUEST_CALL_LOCATION = 1;
   private int mMaxWidth;
   private int mMinWidth;
   private int mScreenWidth;

   /**
    * This is the type sent with the post. It starts as the launch id and is replaced when a list
    * item is picked.
    */
   String type;
   @BindView(R.id.tv_postinformation)
   Button tvpost;

   @Override
   public int getLayoutId() {
      return R.layout.activity_release_information;
   }

   public void gotClassification(ClassificationResults results) {
   }

   @Override
   public void initData(Bundle bundle) {
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      mScreenWidth = metrics.widthPixels;
      // Worked example: on a 1080-pixel-wide screen the minimum is (int)(1080 * 0.28) = 302 and
      // the maximum is 1080 - 2 * 302 = 476.
      mMinWidth = (int) (mScreenWidth * 0.28F);
      mMaxWidth = mScreenWidth - mMinWidth * 2;
      TextView tv=(TextView) findViewById(R.id.fabuxinxi);
      Intent intent = getIntent();
       // id and name are read from the intent. launch() below puts the type as id and no name.
       id = intent.getStringExtra("id");
      name = intent.getStringExtra("name");
      tv.setText(name);
      getWindow().setSoftInputMode(
              WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
      // Values are read with empty-string defaults, so a user with no stored id posts with an
      // empty uid, not null.
      SharedPreferences sp = getSharedPreferences("User", Context.MODE_PRIVATE);
      uid = sp.getString("userid", "");
      locationLat = sp.getString("lat", "");
      locationlon = sp.getString("lon", "");


        // If no list item is picked, the post uses the type the screen was launched with.
        type = id;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
       linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
       String typeInfosJson = getIntent().getStringExtra("typeInfos");
       Gson gson = new Gson();
       // The TypeToken keeps the generic element type, so Gson builds InfoBean objects instead of
       // generic maps from the JSON that launch wrote.
       Type listType = new TypeToken<List<TypesInfo.InfoBean>>() {
       }.getType();
       List<TypesInfo.InfoBean> typeInfos = gson.fromJson(typeInfosJson,listType);
       ReleaseListAdapter releaseListAdapter = new ReleaseListAdapter(typeInfos);
       releaseListAdapter.setOnItemClickListener(new OnItemClickListener() {
           @Override
           public void onItemClick(View view, int postion) {
               // The picked item's id, turned into text, becomes the type sent with the next post.
               type = typeInfos.get(postion).getId()+"";
           }

           @Override
           public void onItemLongClick(View view) {

           }
       });




   }






    /**
     * One handler serves all four clickable views, and the switch picks the action by view id.
     */
    @OnClick({R.id.bt_verification,R.id.tv_postinformation,R.id.iv_back,R.id.iv_location})
    public void onClick(View view) {

      switch (view.getId()) {
         case R.id.bt_verification:
            // Only the phone number is sent, trimmed of surrounding spaces. Nothing checks here
            // whether the field is empty.
            getP().getVerification(etMobile.getText().toString().trim());
            break;
            case R.id.tv_postinformation:
               // The button is disabled right after sending so the same post cannot go out twice.
               // showData(ReleaseInformationInfo) or showError enables it again.
               getP().releaseInformation(uid,etContent.getText().toString(),type,locationlon,locationLat,etAddress.getText().toString(),
                       etPay.getText().toString(),etMobile.getText().toString(),etPhonecode.getText().toString());
               tvpost.setEnabled(false);
               break;
         case R.id.iv_back:
            finish();

            break;
         case R.id.iv_location:
            showLocation();
            break;
      }

    }

   @Override
   public ReleaseInformationPresent newP() {
      return new ReleaseInformationPresent();
   }

    /**
     * Code 0 means success: the button is enabled again and the screen closes. Any other code
     * shows the server message and leaves the screen open with its input, so the user can try
     * again.
     */
    public void showData(ReleaseInformationInfo info) {
        Log.i("jiekou", "showData: "+info.getMsg());
        if(info.getCode()==0){
            ToastUtils.showShort(context,"你已成功发布该信息");
            tvpost.setEnabled(true);
            finish();

        }else{
            ToastUtils.showShort(context,info.getMsg());
            tvpost.setEnabled(true);
        }

    }

   /**
    * Handles the reply to the verification code request. Success is code 0, and a failure shows
    * the server message after a fixed prefix.
    */
   public void showData(SimpleInfo info) {
      if (info.getCode() == 0) {
         ToastUtils.showShort(context, "验证码获取成功");
      } else {
         ToastUtils.showShort(context, "验证码获取失败：" + info.getMsg());
      }
   }

   /**
    * The list is turned into JSON under "typeInfos" so it fits in a string extra. initData parses
    * it back with a matching element type.
    */
   public static void launch(Activity activity, String typesid, List<TypesInfo.InfoBean> typeInfos) {
       Gson gson= new Gson();
        Router.newIntent(activity)
                .to(ReleaseInformation.class)
                .putString("id", typesid)
               .putString("typeInfos", gson.toJson(typeInfos))
                .launch();
    }


   private void showLocation() {
      try {
         // A client left by an earlier tap is released before the new one starts.
         destroyLocation();
         //初始化client
         mlocationClient = new AMapLocationClient(this);
         mLocationOption = new AMapLocationClientOption();
         //设置定位监听
         mlocationClient.setLocationListener(this);

         //设置定位参数
         mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
         //设置定位间隔,单位毫秒
         mLocationOption.setInterval(5000);
         mlocationClient.setLocationOption(mLocationOption);
         mlocationClient.startLocation();//启动定位
      } catch (Exception e) {

      }
   }
   /**
    * Runs for each update. Error code 0 marks a usable fix: its address replaces the field text
    * and stopLocation ends the updates. Other codes are only logged, and updates continue at the
    * set interval.
    */
   @Override
   public void onLocationChanged(AMapLocation amapLocation) {
      if (amapLocation != null) {
         try {
            if (amapLocation.getErrorCode() == 0) {

               etAddress.setText(amapLocation.getAddress());
               mlocationClient.stopLocation();
            } else {
               //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
               Log.e("AmapError", "location Error, ErrCode:"
                       + amapLocation.getErrorCode() + ", errInfo:"
                       + amapLocation.getErrorInfo());

            }
         } catch (Exception e) {

         }
      }
   }
   /**
    * Stops updates while the screen is hidden but keeps the client. A later tap on the icon
    * releases it and starts a new one.
    */
   @Override
   protected void onStop() {
      super.onStop();

      if (mlocationClient != null) {
         mlocationClient.stopLocation();
      }
   }
   /**
    * Calls onDestroy on the client and then nulls the field. Because of that, later calls from
    * showLocation or onDestroy do nothing once the client is gone.
    */
   private void destroyLocation() {
      if (null != mlocationClient) {
         mlocationClient.onDestroy();
         mlocationClient = null;
      }
   }
   @Override
   protected void onDestroy() {
      destroyLocation();//销毁定位
      super.onDestroy();
   }
    /**
     * Enables the post button again after a failed request, so the same post can be sent once
     * more.
     */
    public void showError(NetError error) {
        ToastUtils.showShort(context, "网络错误：" + error.getMessage());
        tvpost.setEnabled(true);
    }

    public void gotError(NetError error) {

    }
}
