/*
 * Start screen that shows a start image, plays a two-second zoom on it, then asks for fine
 * location permission and moves on whatever the answer. The image is start.jpg from the app's
 * private files folder when that file exists, otherwise a bundled picture. The next screen depends
 * on the isLogin flag in the "User" preferences. When logged in, it opens the disclaimer screen
 * with the stored user id and mobile number; otherwise it opens the login screen. The splash then
 * finishes, so Back does not return to it.
 */
package com.alteto.zjh.renrenbang.activity;

import android.Manifest;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.alteto.zjh.renrenbang.R;

import io.reactivex.functions.Consumer;

import java.io.File;

public class SplashActivity extends XActivity{
    @BindView(R.id.img_start)
    ImageView mImgStart;

    @Override
    public void initData(Bundle savedInstanceState) {
        iniImage();
    }

    private void iniImage() {
        //设置启动页背景:从私有目录读取”start.jpg”,读取成功设置为启动页就背景,读取失败设置默认的图片
        File dir = getFilesDir();
        // Looked up in the app's private files folder; nothing here downloads or writes the file.
        File file = new File(dir, "start.jpg");
        if (file.exists()) {
            // decodeFile returns null when the file exists but cannot be decoded, and the view
            // then shows no image.
            mImgStart.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        } else {
            mImgStart.setImageResource(R.mipmap.ic_startuppage);
        }
        //启动渐变动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(1f, 1.2f, 1.0f,
                1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        //动画播放完成后停留在最后一帧的画面
        scaleAnimation.setFillAfter(true);
        //播放时长
        scaleAnimation.setDuration(2000);

        //设置动画播放结果回调接口监听
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {

            /**
             * 启动渐变动画结束后，切换到下一个画面
             * @param animation
             */
            @Override
            public void onAnimationEnd(Animation animation) {
                // Runs when the zoom from 1.0 to 1.2 around the image centre ends, so the
                // permission prompt appears only after the two seconds.
                RxPermissions permissions = new RxPermissions(context);
                // The request emits one granted flag for this one permission; both branches call
                // startActivity, so a denial still leaves the splash.
                permissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                // Either answer moves on; on denial the toast says some features
                                // will not work.
                                if (aBoolean) {
                                    Toast.makeText(context, "允许了权限!", Toast.LENGTH_SHORT).show();
                                    startActivity();
                                } else {
                                    Toast.makeText(context, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                                    startActivity();
                                }

                            }
                        });


            }

            //动画开始时调用
            @Override
            public void onAnimationStart(Animation animation) {

            }

            //执行过程中的循环
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //启动渐变动画
        mImgStart.startAnimation(scaleAnimation);

    }
    /**
     * Chooses the next screen by the stored login flag; a missing flag counts as logged out.
     */
    private void startActivity() {
        SharedPreferences sp=getSharedPreferences("User",MODE_PRIVATE);
        boolean isLogin = sp.getBoolean("isLogin", false);
        if (isLogin==true){
            // A missing userid or mobile is passed as an empty string; the final true is passed
            // through unchanged.
            DisclaimerActivity.launch(this, sp.getString("userid", ""), sp.getString("mobile", ""), true);
            //解决一闪而过的问题
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            //关闭页面
            finish();
        }else {
            LoginActivity.launch(context);
            //解决一闪而过的问题
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            //关闭页面
            finish();
        }

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }


}
