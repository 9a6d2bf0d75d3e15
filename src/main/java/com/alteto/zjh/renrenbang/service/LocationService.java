/*
 * Runs as a foreground service that takes a one-shot high-accuracy location fix every 30 seconds
 * and uploads it for the saved user id. onStartCommand reads the id and starts a Timer whose task
 * rebuilds the location client through initLocation and starts it. locationListener receives the
 * fix, passes successful ones to updatePosition, then stops and destroys the client so the next
 * tick starts fresh. updatePosition sends the point only when it lies more than 2 meters from
 * last_latlng, which advances only after the server answers. isCurrentInTimeScope is a standalone
 * static check of a 05:00–23:00 window.
 */
package com.alteto.zjh.renrenbang.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.text.format.Time;
import android.util.Log;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.net.Api;

import java.util.Timer;
import java.util.TimerTask;

public class LocationService extends Service {
    public final String TAG = "LocationService";
    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;
    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = new AMapLocationClientOption();
    //声明定时器
    private Timer mTimer;
    private LatLng last_latlng;//最后一次定位的经纬度
    private String uid;//用户id

    @Override
    public void onCreate() {
        //前台服务通知
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Android O and later need a notification channel before a foreground notification can be
        // posted; older versions get a bare Notification flagged as ongoing and not clearable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_location","实时定位",NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);

            Notification notification = new Notification.Builder(getApplicationContext(),"my_location").build();
            // Notification id 1 puts the service into the foreground state.
            startForeground(1,notification);
        }else {
            Notification notification = new Notification();
            notification.flags = Notification.FLAG_NO_CLEAR|Notification.FLAG_ONGOING_EVENT;
            startForeground(1,notification);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        //SharedPreferences获取id
        SharedPreferences user = getApplicationContext().getSharedPreferences("User", Context.MODE_PRIVATE);
        // Falls back to an empty string when no user id has been saved.
        uid = user.getString("userid","");

        // A repeated start replaces the running timer instead of adding a second one.
        if (null != mTimer){
            mTimer.cancel();
        }
        mTimer = new Timer();
        //循环定位
        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                //初始化定位
                initLocation();
                //启动定位
                locationClient.startLocation();
            }
        };

        // The first run fires immediately (delay 0), then every 30,000 ms; each run builds a new
        // client because the listener destroyed the previous one after its fix.
        mTimer.scheduleAtFixedRate(mTimerTask,0,30*1000);//30秒定位一次

        // START_STICKY asks the system to recreate the service after it is killed, in which case
        // intent may be null; this method does not read intent.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (null != locationClient) {
            // Stopping before destroying ends any fix still in progress from the last tick.
            locationClient.stopLocation();
            destroyLocation();
        }
        if (null != mTimer){
            mTimer.cancel();
        }
        super.onDestroy();
    }

    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // Error code 0 is a fix; a failed one carries no position to upload.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                Log.i(TAG,"定位成功");
                Log.i(TAG,"定位的经度位置是："+amapLocation.getLatitude());//纬度
                Log.i(TAG,"定位的维度位置是："+amapLocation.getLongitude());//经度
                Log.i(TAG,"用户是："+uid);
                updatePosition(amapLocation);
            }else {
                Log.i(TAG,"定位失败");
            }
            //定位结束后停止定位
            locationClient.stopLocation();
            //销毁定位
            destroyLocation();
        }
    };

    /**
     * 初始化定位
     */
    private void initLocation() {
        //初始化AMapLocationClient
        if (null == locationClient) {
            locationClient = new AMapLocationClient(getApplicationContext());
        }

        //初始化AMapLocationClientOption对象
        initLocationOption();

        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
    }

    /**
     * 初始化AMapLocationClientOption对象
     */
    private void initLocationOption() {
        // destroyLocation sets locationOption to null, so it has to be rebuilt here on every tick
        // after the first fix.
        if (null == locationOption) {
            locationOption = new AMapLocationClientOption();
        }
        //设置定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息
        locationOption.setNeedAddress(true);
        //设置是否只定位一次
        locationOption.setOnceLocation(true);
        // With the cache off, each tick reports a fresh position instead of a reused one.
        locationOption.setLocationCacheEnable(false); //设置是否使用缓存定位
        locationOption.setGpsFirst(false); //设置是否gps优先
        locationOption.setOnceLocationLatest(true);//设置是否等待设备wifi刷新
        // This later call overrides the previous line, so the option ends up false.
        locationOption.setOnceLocationLatest(false);
    }

    /**
     * 上传坐标信息
     */
    private void updatePosition(AMapLocation amapLocation) {
        final LatLng newlatlng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
        // When uid is null and a point has already been uploaded, the fix is dropped; the very
        // first fix passes either way.
        if (uid == null && last_latlng != null) return;
        // Example: after an upload at point A, a fix 1.5 m from A is skipped and one 3 m from A is
        // sent.
        if (isDistanceMoreThanTwoMeters(last_latlng, newlatlng)) {
            Api.getInformation().updatePosition(uid, amapLocation.getLongitude(), amapLocation.getLatitude())
                    .compose(XApi.<SimpleInfo>getApiTransformer())
                    .compose(XApi.<SimpleInfo>getScheduler())
                    .subscribe(new ApiSubscriber<SimpleInfo>() {
                        @Override
                        protected void onFail(NetError error) {
                            Log.d(TAG, "上传失败：" + error.getMessage());
                        }

                        @Override
                        public void onNext(SimpleInfo s) {
                            Log.d(TAG, s.getMsg());
                            // last_latlng moves only on a successful reply, so after a failed
                            // upload the next fix is still compared with the last point the server
                            // accepted.
                            last_latlng = newlatlng;
                        }
                    });
        }else {
            Log.d(TAG,"两次距离为0，无需上传");
        }
    }

    /**
     * 销毁定位
     */
    private void destroyLocation() {
        if (null != locationClient) {
            locationClient.onDestroy();
            // Nulling both fields lets onDestroy and initLocation see that no client exists, and
            // forces a fresh option next time.
            locationClient = null;
            locationOption = null;
        }
    }

    /**
     * 判断两个定位点的距离是否超过2米
     */
    private boolean isDistanceMoreThanTwoMeters(LatLng lastLatLng, LatLng newLatlng) {
        // With no previous upload the first fix always counts as moved.
        if (lastLatLng == null) {
            Log.i(TAG,"第一次为空");
            return true;
        }
        float distance = AMapUtils.calculateLineDistance(lastLatLng, newLatlng);
        Log.i(TAG,"两次的间隔为："+distance);
        // The comparison is strict, so a distance of exactly 2.0 meters counts as not moved.
        return distance > 2 ? true : false;
    }

    /**
     * Returns true from 05:00 through 23:00 of the current local day. Begin and end are copies of
     * the current time with only hour and minute replaced, so they keep the current seconds.
     * Example: at 04:59 the time is before begin and the result is false; at 12:00 it is true.
     */
    public static boolean isCurrentInTimeScope() {
        long currentTimeMillis = System.currentTimeMillis();
        Time time = new Time();
        time.set(currentTimeMillis);

        Time beginTime = new Time();
        beginTime.set(currentTimeMillis);
        beginTime.hour = 5;
        beginTime.minute = 0;

        Time endTime = new Time();
        endTime.set(currentTimeMillis);
        endTime.hour = 23;
        endTime.minute = 0;

        boolean result = false;
        if (beginTime.before(endTime)) {
            //在对应时间之外
            if (time.before(beginTime) || time.after(endTime)) {
                result = false;
            } else {
                result = true;
            }
        } else {
            // Handles a window that crosses midnight: begin moves back one day so times between
            // yesterday's begin and today's end count, and beginTime2 restores today's begin so
            // times at or after it also count.
            beginTime.set(beginTime.toMillis(true) - 1000 * 60 * 60 * 24);
            if (time.before(beginTime) || time.after(endTime)) {
                result = false;
            } else {
                result = true;
            }
            Time beginTime2 = new Time();
            beginTime2.set(beginTime.toMillis(true) + 1000 * 60 * 60 * 24);
            if (!time.before(beginTime2)) {
                result = true;
            }
        }
        Log.i("LocationService", "是否在时间间隔中" + result);
        return result;
    }

}
