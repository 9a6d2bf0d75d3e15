package com.orange.amaplike;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.alteto.zjh.renrenbang.R;

import java.util.Locale;

/**
 * Route from my position (the stored fix) to the employer of a help order I took: the address,
 * the employer's phone with a call button, and, when the target's coordinates are known, a
 * planned ride route drawn on the map. The address alone cannot be placed on the map (no
 * geocoding here), so without coordinates the screen says so and offers the call.
 */
public class RoutePlanActivity extends AppCompatActivity {
    public static final String PARAM_START = "start";
    public static final String PARAM_ADDRESS = "address";
    public static final String PARAM_ORDER_NUM = "ph_order_num";
    public static final String PARAM_TARGET_LAT = "target_lat";
    public static final String PARAM_TARGET_LON = "target_lon";
    public static final String PARAM_MOBILE = "mobile";
    private static final int ROUTE_SUCCESS = 1000;

    @BindView(R.id.tv_phonenumber)
    TextView mPhoneNumber;
    @BindView(R.id.topLayout)
    RelativeLayout mTopLayout;
    @BindView(R.id.route_plan_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.top_search_layout)
    LinearLayout mTopSearchLayout;
    @BindView(R.id.route_plan_map)
    TextureMapView mMapView;
    @BindView(R.id.route_plan_loca_btn)
    ImageView mImageViewBtn;
    @BindView(R.id.coordinatorlayout)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.route_plan_to_edit)
    TextView mTargetText;
    @BindView(R.id.bus_result_recyclerView)
    RecyclerView mBusResultRview;
    @BindView(R.id.route_plan_float_btn)
    FloatingActionButton mFloatBtn;
    @BindView(R.id.sheet_head_layout)
    LinearLayout mSheetHeadLayout;
    @BindView(R.id.route_plan_poi_title)
    TextView mPoiTitleText;
    @BindView(R.id.bottom_sheet)
    NestedScrollView mNesteScrollView;
    @BindView(R.id.route_plan_poi_desc)
    TextView mPoiDescText;
    @BindView(R.id.route_plan_poi_detail_layout)
    LinearLayout mPoiDetailLayout;
    @BindView(R.id.path_detail_recyclerView)
    RecyclerView mPathDetailRecView;
    @BindView(R.id.path_detail_traffic_light_text)
    TextView mPathTipsText;
    @BindView(R.id.navi_start_btn_1)
    TextView mNaviText;
    @BindView(R.id.navi_start_btn)
    Button mNaviBtn;
    @BindView(R.id.bt_phonecall)
    Button dadianhua;
    @BindView(R.id.path_layout)
    LinearLayout mPathLayout;
    @BindView(R.id.path_layout1)
    LinearLayout mPathLayout1;
    @BindView(R.id.path_layout2)
    LinearLayout mPathLayout2;
    @BindView(R.id.path_general_time)
    TextView mPathDurText;
    @BindView(R.id.path_general_time1)
    TextView mPathDurText1;
    @BindView(R.id.path_general_time2)
    TextView mPathDurText2;
    @BindView(R.id.path_general_distance)
    TextView mPathDisText;
    @BindView(R.id.path_general_distance1)
    TextView mPathDisText1;
    @BindView(R.id.path_general_distance2)
    TextView mPathDisText2;

    private AMap mAMap;
    private RouteSearch routeSearch;
    private String startName;//起点名称，空时为“我的位置”
    private String address;//雇主地址
    private String mobile;//雇主电话
    /** My stored fix and the employer's point; either may be null when unknown. */
    private LatLonPoint myPoint;
    private LatLonPoint targetPoint;
    /** After the exchange button the route goes from the employer to me. */
    private boolean exchanged;
    private RidePath ridePath;

    /**
     * @param start   name of the start, "" for my position
     * @param target  the employer's coordinates, or null when only the address is known
     */
    public static void launch(Activity activity, String start, String address, String phOrderNum,
                              LatLonPoint target, String mobile) {
        Router router = Router.newIntent(activity).to(RoutePlanActivity.class)
                .putString(PARAM_START, start)
                .putString(PARAM_ADDRESS, address)
                .putString(PARAM_ORDER_NUM, phOrderNum)
                .putString(PARAM_MOBILE, mobile);
        if (target != null) {
            router.putString(PARAM_TARGET_LAT, String.valueOf(target.getLatitude()))
                    .putString(PARAM_TARGET_LON, String.valueOf(target.getLongitude()));
        }
        router.launch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_plan);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        Intent intent = getIntent();
        startName = intent.getStringExtra(PARAM_START);
        address = intent.getStringExtra(PARAM_ADDRESS);
        mobile = intent.getStringExtra(PARAM_MOBILE);
        String orderNum = intent.getStringExtra(PARAM_ORDER_NUM);
        targetPoint = point(intent.getStringExtra(PARAM_TARGET_LAT), intent.getStringExtra(PARAM_TARGET_LON));
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        myPoint = point(sp.getString("lat", ""), sp.getString("lon", ""));

        showEnds();
        mPhoneNumber.setText(mobile);
        mPoiTitleText.setText(address);
        mPoiDescText.setText("订单号：" + orderNum + "\n雇主电话：" + mobile);
        // The route search plans ride routes, one path per answer.
        mTabLayout.addTab(mTabLayout.newTab().setText("骑行"));
        mPathLayout1.setVisibility(View.GONE);
        mPathLayout2.setVisibility(View.GONE);
        mBusResultRview.setVisibility(View.GONE);
        mPathDetailRecView.setVisibility(View.GONE);

        showPoints();
        calculateRoute();
    }

    /** A point from stored latitude/longitude text, or null when either is missing. */
    private static LatLonPoint point(String lat, String lon) {
        if (lat == null || lon == null) {
            return null;
        }
        try {
            return new LatLonPoint(Double.parseDouble(lat), Double.parseDouble(lon));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private String myName() {
        return TextUtils.isEmpty(startName) ? "我的位置" : startName;
    }

    /** Start and destination labels, in the current direction. */
    private void showEnds() {
        View start = findViewById(R.id.route_plan_start_edit_layout);
        if (start instanceof TextView) {
            ((TextView) start).setText(exchanged ? address : myName());
        }
        mTargetText.setText(exchanged ? myName() : address);
    }

    private LatLonPoint from() {
        return exchanged ? targetPoint : myPoint;
    }

    private LatLonPoint to() {
        return exchanged ? myPoint : targetPoint;
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** Markers for the known ends; the camera goes to the destination, or else to me. */
    private void showPoints() {
        mAMap.clear();
        if (myPoint != null) {
            mAMap.addMarker(new MarkerOptions().position(latLng(myPoint)).title(myName()));
        }
        if (targetPoint != null) {
            mAMap.addMarker(new MarkerOptions().position(latLng(targetPoint)).title(address));
        }
        LatLonPoint focus = targetPoint != null ? targetPoint : myPoint;
        if (focus != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(focus), 14));
        }
    }

    /** Plans a ride route when both ends are known; otherwise says which end is missing. */
    private void calculateRoute() {
        ridePath = null;
        mPathDurText.setText("--");
        mPathDisText.setText("--");
        if (targetPoint == null) {
            mPathTipsText.setText("无法确定雇主地址的坐标，不能规划路线，可拨打雇主电话确认");
            return;
        }
        if (myPoint == null) {
            mPathTipsText.setText("暂无我的定位信息，不能规划路线");
            return;
        }
        mPathTipsText.setText("正在规划路线…");
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                    showRideRoute(rideRouteResult, i);
                }
            });
        }
        routeSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(new RouteSearch.FromAndTo(from(), to())));
    }

    private void showRideRoute(RideRouteResult result, int code) {
        if (isFinishing() || mPathTipsText == null) {
            return;
        }
        if (code != ROUTE_SUCCESS || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            mPathTipsText.setText("路线规划失败（" + code + "）");
            return;
        }
        ridePath = result.getPaths().get(0);
        mPathDurText.setText(friendlyTime(ridePath.getDuration()));
        mPathDisText.setText(friendlyDistance(ridePath.getDistance()));
        mPathTipsText.setText("骑行距离约" + friendlyDistance(ridePath.getDistance())
                + "，预计" + friendlyTime(ridePath.getDuration()) + "到达");
        showPoints();
        PolylineOptions line = new PolylineOptions().width(12).color(Color.parseColor("#1E88E5"));
        for (RideStep step : ridePath.getSteps()) {
            for (LatLonPoint p : step.getPolyline()) {
                line.add(latLng(p));
            }
        }
        mAMap.addPolyline(line);
    }

    private static String friendlyDistance(float metres) {
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(Locale.US, "%.1f公里", metres / 1000f);
    }

    private static String friendlyTime(long seconds) {
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return (minutes / 60) + "小时" + (minutes % 60) + "分钟";
    }

    @OnClick(R.id.route_plan_loca_btn)
    public void LocaBtnOnclick() {
        if (myPoint == null) {
            Toast.makeText(this, "暂无定位信息", Toast.LENGTH_SHORT).show();
            return;
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(myPoint), 16));
    }

    @OnClick(R.id.bt_phonecall)
    public void callBtnOnclick() {
        if (TextUtils.isEmpty(mobile)) {
            Toast.makeText(this, "暂无雇主电话", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
    }

    @OnClick({R.id.top_search_layout, R.id.route_plan_float_btn, R.id.navi_start_btn_1, R.id.navi_start_btn,
            R.id.path_layout, R.id.path_layout1, R.id.path_layout2, R.id.route_plan_return_btn,
            R.id.route_plan_start_edit_layout, R.id.route_plan_to_edit_layout, R.id.route_plan_exchange_btn})
    public void onViewclik(View view) {
        switch (view.getId()) {
            case R.id.route_plan_return_btn:
                this.finish();
                break;
            case R.id.route_plan_exchange_btn:
                exchanged = !exchanged;
                showEnds();
                showPoints();
                calculateRoute();
                break;
            case R.id.path_layout:
                if (ridePath != null) {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(to()), 14));
                } else {
                    calculateRoute();
                }
                break;
            case R.id.route_plan_float_btn:
            case R.id.navi_start_btn:
            case R.id.navi_start_btn_1:
                openMapApp();
                break;
            case R.id.top_search_layout:
            case R.id.route_plan_start_edit_layout:
            case R.id.route_plan_to_edit_layout:
            case R.id.path_layout1:
            case R.id.path_layout2:
                // Place search (and so picking another start or destination) is not available.
                Toast.makeText(this, "暂不支持搜索地点", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * Navigation is handed to a map app on the phone: to the destination's coordinates when known,
     * otherwise to a search for the address.
     */
    private void openMapApp() {
        LatLonPoint dest = to();
        Uri uri;
        if (dest != null) {
            uri = Uri.parse("geo:" + dest.getLatitude() + "," + dest.getLongitude()
                    + "?q=" + dest.getLatitude() + "," + dest.getLongitude());
        } else if (!exchanged && !TextUtils.isEmpty(address)) {
            uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        } else {
            Toast.makeText(this, "没有目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
