/*
 * Shows where the helper who took a help request is, and lets the user dial that helper. launch()
 * passes the request id as an extra, and initData reads it back. While the screen is resumed, a
 * self-reposting Runnable asks the presenter for the helper's account data every REFRESH_MS. The
 * presenter's answer arrives in showData or showError. showData fills the name and phone, stores
 * the number for the call button, places one marker and adds the distance from the user's stored
 * position when one can be parsed. Every lifecycle callback is forwarded to the MapView.
 */
package com.alteto.zjh.renrenbang.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.AccountDetailInfo;
import com.alteto.zjh.renrenbang.present.RealtimeLocationPresent;

import java.util.Locale;

/**
 * 实时位置: where the helper who took one of my help requests is now. The position is the one the
 * helper's app last reported; it is asked for again every REFRESH_MS while the screen is shown.
 */
public class RealtimeLocationActivity extends XActivity<RealtimeLocationPresent> {
    public static final String PARAM_ID = "id";
    /**
     * Polling interval of 30 000 ms; the first request of each visible period goes out at once
     * from onResume.
     */
    private static final long REFRESH_MS = 30000;

    @BindView(R.id.realtime_map)
    MapView mMapView;
    @BindView(R.id.tv_helper_name)
    TextView tvHelperName;
    @BindView(R.id.tv_helper_phone)
    TextView tvHelperPhone;
    @BindView(R.id.tv_helper_position)
    TextView tvHelperPosition;

    private AMap mAMap;
    /**
     * Built with the no-argument constructor on the thread creating the activity, so refresh runs
     * on the main thread.
     */
    private final Handler handler = new Handler();
    String id;//求助id
    String helperMobile;//接单人电话

    /**
     * Sends one request and then schedules itself again, giving one request per REFRESH_MS until
     * onPause removes the pending run.
     */
    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            getP().getOrderUserInfo(id);
            handler.postDelayed(this, REFRESH_MS);
        }
    };

    @Override
    public void initData(Bundle savedInstanceState) {
        // The map view must get onCreate before getMap is used; onResume, onPause,
        // onSaveInstanceState and onDestroy are forwarded below.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // This is null when the launching intent lacks the extra, and it is passed unchanged to
        // every poll.
        id = getIntent().getStringExtra(PARAM_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_realtime_location;
    }

    @Override
    public RealtimeLocationPresent newP() {
        return new RealtimeLocationPresent();
    }

    public static void launch(Activity activity, String id) {
        Router.newIntent(activity).to(RealtimeLocationActivity.class).putString(PARAM_ID, id).launch();
    }

    @OnClick({R.id.realtime_back, R.id.bt_helper_call})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.realtime_back:
                this.finish();
                break;
            case R.id.bt_helper_call:
                // helperMobile stays null until the first successful showData, so a tap before
                // then only shows the toast.
                if (TextUtils.isEmpty(helperMobile)) {
                    getvDelegate().toastShort("暂无接单人电话");
                } else {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + helperMobile)));
                }
                break;
        }
    }

    public void showData(AccountDetailInfo data) {
        // On a failed answer, the name, phone, text and marker from the last good answer stay on
        // screen.
        if (data.getCode() != 0 || data.getInfo() == null) {
            getvDelegate().toastShort(data.getMsg());
            return;
        }
        AccountDetailInfo.InfoBean info = data.getInfo();
        // The number is stored before the position check, so the call button works even when no
        // position has been reported.
        helperMobile = info.getMobile();
        tvHelperName.setText("接单人：" + info.getNick_name());
        tvHelperPhone.setText("电话：" + info.getMobile());
        // 0,0 is what the server sends while the helper has not reported a position.
        if (info.getLat() == 0 && info.getLongX() == 0) {
            tvHelperPosition.setText("暂无接单人位置信息");
            return;
        }
        LatLng helper = new LatLng(info.getLat(), info.getLongX());
        // Locale.US keeps a dot as the decimal separator; for example, a latitude of 30.1234567
        // prints as 30.12346.
        String text = String.format(Locale.US, "位置：%.5f, %.5f", info.getLat(), info.getLongX());
        LatLng me = myPosition();
        if (me != null) {
            // This is the straight-line distance in metres; for example, 2345 m becomes 2.345 and
            // prints as 2.3 km.
            float metres = AMapUtils.calculateLineDistance(me, helper);
            text += String.format(Locale.US, "（距您约%.1f公里）", metres / 1000f);
        }
        tvHelperPosition.setText(text);
        // Clearing the map first leaves exactly one marker, for the newest position, after each
        // refresh.
        mAMap.clear();
        mAMap.addMarker(new MarkerOptions().position(helper).title(info.getNick_name()));
        // The camera jumps to zoom 16 on the helper every time an answer arrives, so any pan by
        // the user is undone on the next poll.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(helper, 16));
    }

    /** My last stored fix (prefs "User" lat/lon), or null when there is none. */
    private LatLng myPosition() {
        // Both values are stored as strings. A missing key returns the empty default, which
        // parseDouble rejects, so the method returns null and no distance is shown.
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        try {
            return new LatLng(Double.parseDouble(sp.getString("lat", "")), Double.parseDouble(sp.getString("lon", "")));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void showError(NetError error) {
        getvDelegate().toastShort("网络错误：" + error.getMessage());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Polling starts here and is paired with removeCallbacks in onPause, so a hidden screen
        // schedules no further requests.
        handler.post(refresh);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refresh);
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map writes its own state into the bundle that onCreate later hands back to
        // mMapView.onCreate.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is released before the activity's own teardown runs.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
