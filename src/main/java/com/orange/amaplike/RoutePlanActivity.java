/*
 * onCreate reads the order's address, phone and optional coordinates from the intent and my last
 * fix from the "User" preferences, builds the mode tabs, then draws the known ends and asks for a
 * route. Route search is asynchronous: calculateRoute clears the old result and sends one query,
 * and the shared listener passes each answer through firstPath or showBusRoute, which drop answers
 * for a mode no longer shown, before showPath draws the line. The exchanged flag swaps which end
 * the route starts from, through from(), to() and the labels. A point picked in PoiSearchActivity
 * replaces one end and triggers a new plan, and the map view receives the activity's lifecycle
 * calls.
 */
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
import android.support.v7.widget.LinearLayoutManager;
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
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.Path;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RideStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.alteto.zjh.renrenbang.R;
import com.orange.amaplike.busresult.BusRouteResultActivity;
import com.orange.amaplike.pickpoi.PoiSearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Route from my position (the stored fix) to the employer of a help order I took: the address,
 * the employer's phone with a call button, and, when both ends are known, a route planned for the
 * mode of the chosen tab (drive, bus, walk or ride). The address alone cannot be placed on the map
 * (no geocoding here), so without coordinates the screen says so, offers the call and lets the
 * user pick the destination (PoiSearchActivity); the start can be picked the same way.
 */
public class RoutePlanActivity extends AppCompatActivity {
    /**
     * Intent extra keys; the coordinates travel as text and are parsed back by point().
     */
    public static final String PARAM_START = "start";
    public static final String PARAM_ADDRESS = "address";
    public static final String PARAM_ORDER_NUM = "ph_order_num";
    public static final String PARAM_TARGET_LAT = "target_lat";
    public static final String PARAM_TARGET_LON = "target_lon";
    public static final String PARAM_MOBILE = "mobile";
    /**
     * The result code a route answer must carry to count as a success; any other code is shown in
     * the failure tip.
     */
    private static final int ROUTE_SUCCESS = 1000;
    /**
     * Request codes for PoiSearchActivity, which tell onActivityResult which field was tapped.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_TO = 2;
    /** The route modes, in the order of the tabs. */
    private static final int DRIVE = 0, BUS = 1, WALK = 2, RIDE = 3;
    /**
     * Indexed by routeMode, both for the tab titles and for the mode word in the route tip.
     */
    private static final String[] MODE_NAMES = {"驾车", "公交", "步行", "骑行"};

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
    private String targetName;//终点名称，默认雇主地址
    private String mobile;//雇主电话
    /** My stored fix, the start (my fix unless another was picked) and the destination; null when unknown. */
    private LatLonPoint myPoint;
    /**
     * Starts as the same point as myPoint and is replaced when a start is picked.
     */
    private LatLonPoint startPoint;
    private LatLonPoint targetPoint;
    /** After the exchange button the route goes from the destination to the start. */
    private boolean exchanged;
    /**
     * The mode of the selected tab; ride is selected when the screen opens.
     */
    private int routeMode = RIDE;
    /** The planned drive, walk or ride path shown. */
    private Path path;

    /**
     * @param start   name of the start, "" for my position
     * @param target  the employer's coordinates, or null (or 0, 0) when only the address is known
     */
    public static void launch(Activity activity, String start, String address, String phOrderNum,
                              LatLonPoint target, String mobile) {
        // The coordinate extras are added further down, and only when the target is usable.
        Router router = Router.newIntent(activity).to(RoutePlanActivity.class)
                .putString(PARAM_START, start)
                .putString(PARAM_ADDRESS, address)
                .putString(PARAM_ORDER_NUM, phOrderNum)
                .putString(PARAM_MOBILE, mobile);
        // Exactly (0, 0) counts as unknown and is sent without coordinates, so the screen later
        // finds targetPoint null.
        if (target != null && (target.getLatitude() != 0 || target.getLongitude() != 0)) {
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
        // The map view must receive onCreate before its map is fetched and used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();

        Intent intent = getIntent();
        startName = intent.getStringExtra(PARAM_START);
        address = intent.getStringExtra(PARAM_ADDRESS);
        mobile = intent.getStringExtra(PARAM_MOBILE);
        String orderNum = intent.getStringExtra(PARAM_ORDER_NUM);
        // Missing extras give null here, which leaves the destination unknown.
        targetPoint = point(intent.getStringExtra(PARAM_TARGET_LAT), intent.getStringExtra(PARAM_TARGET_LON));
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        // With no stored fix the empty defaults fail to parse, so myPoint is null.
        myPoint = point(sp.getString("lat", ""), sp.getString("lon", ""));
        startPoint = myPoint;
        // The destination label is the employer's address until another point is picked.
        targetName = address;

        showEnds();
        mPhoneNumber.setText(mobile);
        mPoiTitleText.setText(address);
        mPoiDescText.setText("订单号：" + orderNum + "\n雇主电话：" + mobile);
        // The modes as tabs, ride first. A drive, walk or ride query is answered with one path, so
        // only the first path box is used; bus paths are listed instead.
        for (int i = 0; i < MODE_NAMES.length; i++) {
            // The ride tab is selected as it is added, before the listener exists, so no query is
            // sent from here.
            mTabLayout.addTab(mTabLayout.newTab().setText(MODE_NAMES[i]), i == routeMode);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab positions equal the mode constants because the tabs were added in MODE_NAMES
                // order.
                routeMode = tab.getPosition();
                calculateRoute();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        mPathLayout1.setVisibility(View.GONE);
        mPathLayout2.setVisibility(View.GONE);
        mBusResultRview.setLayoutManager(new LinearLayoutManager(this));
        mPathDetailRecView.setVisibility(View.GONE);

        showPoints();
        // The first query; showPoints has already placed whichever ends are known.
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
            // Text that is not a number, such as an empty string, also counts as unknown.
            return null;
        }
    }

    private String myName() {
        return TextUtils.isEmpty(startName) ? "我的位置" : startName;
    }

    /** Start and destination labels, in the current direction. */
    private void showEnds() {
        // Looked up by id because no bound field holds this view; its text is set only when it is
        // a TextView.
        View start = findViewById(R.id.route_plan_start_edit_layout);
        if (start instanceof TextView) {
            ((TextView) start).setText(exchanged ? targetName : myName());
        }
        mTargetText.setText(exchanged ? myName() : targetName);
    }

    private LatLonPoint from() {
        return exchanged ? targetPoint : startPoint;
    }

    private LatLonPoint to() {
        return exchanged ? startPoint : targetPoint;
    }

    private static LatLng latLng(LatLonPoint p) {
        return new LatLng(p.getLatitude(), p.getLongitude());
    }

    /** Markers for the known ends; the camera goes to the destination, or else to the start. */
    private void showPoints() {
        // clear also removes any route line already drawn, so each call redraws the map from
        // scratch.
        mAMap.clear();
        if (startPoint != null) {
            mAMap.addMarker(new MarkerOptions().position(latLng(startPoint)).title(myName()));
        }
        if (targetPoint != null) {
            mAMap.addMarker(new MarkerOptions().position(latLng(targetPoint)).title(targetName));
        }
        LatLonPoint focus = targetPoint != null ? targetPoint : startPoint;
        if (focus != null) {
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(focus), 14));
        }
    }

    /** Plans a route of the chosen mode when both ends are known; otherwise says which end is missing. */
    private void calculateRoute() {
        // Reset first, so a pending or failed query never leaves the previous route's figures on
        // screen; a null path also makes a tap on the path box plan again.
        path = null;
        mPathDurText.setText("--");
        mPathDisText.setText("--");
        // Bus answers are listed in the recycler; the other modes use the single path box.
        mPathLayout.setVisibility(routeMode == BUS ? View.GONE : View.VISIBLE);
        mBusResultRview.setVisibility(routeMode == BUS ? View.VISIBLE : View.GONE);
        mBusResultRview.setAdapter(null);
        // The destination is checked first, so its tip is the one shown when both ends are
        // unknown.
        if (targetPoint == null) {
            mPathTipsText.setText("无法确定雇主地址的坐标，请点击终点选择目的地，或拨打雇主电话确认");
            return;
        }
        if (startPoint == null) {
            mPathTipsText.setText("暂无我的定位信息，请点击起点选择出发地");
            return;
        }
        mPathTipsText.setText("正在规划路线…");
        // Created once and reused; its single listener receives the answer to every query sent,
        // including answers made stale by a tab change.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
                    showBusRoute(busRouteResult, i);
                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
                    // The drive steps' polylines are joined end to end into the one line drawn for
                    // the path.
                    DrivePath p = firstPath(DRIVE, driveRouteResult == null ? null : driveRouteResult.getPaths(), i);
                    if (p != null) {
                        List<LatLonPoint> line = new ArrayList<>();
                        for (DriveStep step : p.getSteps()) {
                            line.addAll(step.getPolyline());
                        }
                        showPath(p, line);
                    }
                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
                    WalkPath p = firstPath(WALK, walkRouteResult == null ? null : walkRouteResult.getPaths(), i);
                    if (p != null) {
                        List<LatLonPoint> line = new ArrayList<>();
                        for (WalkStep step : p.getSteps()) {
                            line.addAll(step.getPolyline());
                        }
                        showPath(p, line);
                    }
                }

                @Override
                public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
                    RidePath p = firstPath(RIDE, rideRouteResult == null ? null : rideRouteResult.getPaths(), i);
                    if (p != null) {
                        List<LatLonPoint> line = new ArrayList<>();
                        for (RideStep step : p.getSteps()) {
                            line.addAll(step.getPolyline());
                        }
                        showPath(p, line);
                    }
                }
            });
        }
        // from() and to() follow the exchanged flag, so the query runs in the direction shown.
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(from(), to());
        switch (routeMode) {
            case DRIVE:
                routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo,
                        RouteSearch.DRIVING_SINGLE_DEFAULT, null, null, ""));
                break;
            case BUS:
                // The bus query takes the city from the same preferences; it is empty when none
                // was stored.
                String city = getSharedPreferences("User", MODE_PRIVATE).getString("city", "");
                routeSearch.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, RouteSearch.BUS_DEFAULT, city, 0));
                break;
            case WALK:
                routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo));
                break;
            default:
                routeSearch.calculateRideRouteAsyn(new RouteSearch.RideRouteQuery(fromAndTo));
                break;
        }
    }

    /**
     * The first path of an answer for the mode shown, or null: for an answer of another mode (the
     * tab changed meanwhile), or when planning failed, which the tips then say.
     */
    private <P extends Path> P firstPath(int mode, List<P> paths, int code) {
        // Answers for a mode other than the one now selected, or answers that arrive while the
        // screen is finishing, are dropped without touching the tips.
        if (mode != routeMode || isFinishing() || mPathTipsText == null) {
            return null;
        }
        // A success code that comes with no paths is also shown as a failure, with that code.
        if (code != ROUTE_SUCCESS || paths == null || paths.isEmpty()) {
            mPathTipsText.setText("路线规划失败（" + code + "）");
            return null;
        }
        return paths.get(0);
    }

    private void showPath(Path p, List<LatLonPoint> points) {
        // Kept so that a tap on the path box can move the camera instead of planning again.
        path = p;
        mPathDurText.setText(friendlyTime(p.getDuration()));
        mPathDisText.setText(friendlyDistance(p.getDistance()));
        mPathTipsText.setText(MODE_NAMES[routeMode] + "距离约" + friendlyDistance(p.getDistance())
                + "，预计" + friendlyTime(p.getDuration()) + "到达");
        // Redraws the markers and clears the previous line before the new one is added.
        showPoints();
        // The route is drawn as one blue line of width 12 through every step point in order.
        PolylineOptions line = new PolylineOptions().width(12).color(Color.parseColor("#1E88E5"));
        for (LatLonPoint point : points) {
            line.add(latLng(point));
        }
        mAMap.addPolyline(line);
    }

    /** The bus paths as rows; a row opens that path's details. */
    private void showBusRoute(final BusRouteResult result, int code) {
        // The same staleness check as in firstPath, applied to bus answers.
        if (routeMode != BUS || isFinishing() || mPathTipsText == null) {
            return;
        }
        // An empty path list is not treated as a failure here; it leads to the no-bus-route tip
        // below.
        if (code != ROUTE_SUCCESS || result == null) {
            mPathTipsText.setText("路线规划失败（" + code + "）");
            return;
        }
        // Rows follow the order of result.getPaths(), so a row's position is the index of its bus
        // path.
        List<String> rows = new ArrayList<>();
        if (result.getPaths() != null) {
            for (BusPath p : result.getPaths()) {
                rows.add(friendlyTime(p.getDuration()) + " · " + friendlyDistance(p.getDistance()));
            }
        }
        mBusResultRview.setAdapter(new TextRowAdapter(rows, new TextRowAdapter.OnRowClickListener() {
            @Override
            public void onRowClick(int position) {
                BusRouteResultActivity.launch(RoutePlanActivity.this, result, position);
            }
        }));
        // The tip gives the number of bus plans, or suggests another mode when none came back.
        mPathTipsText.setText(rows.isEmpty() ? "没有找到公交路线，可改用驾车、步行或骑行"
                : "共" + rows.size() + "条公交方案，点击查看详情");
    }

    public static String friendlyDistance(float metres) {
        // Under 1000 m whole metres are shown, otherwise kilometres to one decimal: 850.4 gives
        // "850米" and 1234 gives "1.2公里", while 999.6 rounds to "1000米".
        if (metres < 1000) {
            return Math.round(metres) + "米";
        }
        return String.format(Locale.US, "%.1f公里", metres / 1000f);
    }

    public static String friendlyTime(long seconds) {
        // Rounded to whole minutes, with at least one: 20 s gives "1分钟", and 3725 s gives 62
        // minutes, shown as "1小时2分钟".
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        if (minutes < 60) {
            return minutes + "分钟";
        }
        return (minutes / 60) + "小时" + (minutes % 60) + "分钟";
    }

    @OnClick(R.id.route_plan_loca_btn)
    public void LocaBtnOnclick() {
        // myPoint is the stored fix and is not changed by a start picked on this screen.
        if (myPoint == null) {
            Toast.makeText(this, "暂无定位信息", Toast.LENGTH_SHORT).show();
            return;
        }
        // Zoom 16, closer than the 14 used when showing the ends.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng(myPoint), 16));
    }

    @OnClick(R.id.bt_phonecall)
    public void callBtnOnclick() {
        // An empty or missing phone number shows a toast instead of opening the dialer.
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
        // Each of the eleven bound ids has a case below.
        switch (view.getId()) {
            case R.id.route_plan_return_btn:
                this.finish();
                break;
            case R.id.route_plan_exchange_btn:
                // Swapping refreshes the labels, the markers and then the route, and each of these
                // reads the flag.
                exchanged = !exchanged;
                showEnds();
                showPoints();
                calculateRoute();
                break;
            case R.id.path_layout:
            case R.id.path_layout1:
            case R.id.path_layout2:
                // With a planned path the camera goes to the route's end; without one, for example
                // after a failure, the tap plans again.
                if (path != null) {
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
            case R.id.route_plan_start_edit_layout:
                // The start field asks with REQUEST_START; the top search bar and the destination
                // field both ask with REQUEST_TO.
                startActivityForResult(new Intent(this, PoiSearchActivity.class), REQUEST_START);
                break;
            case R.id.top_search_layout:
            case R.id.route_plan_to_edit_layout:
                startActivityForResult(new Intent(this, PoiSearchActivity.class), REQUEST_TO);
                break;
        }
    }

    /** The point picked in PoiSearchActivity becomes the start or the destination shown, and is planned. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without data, leaves both ends as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // Missing coordinate extras default to 0.
        LatLonPoint p = new LatLonPoint(data.getDoubleExtra(PoiSearchActivity.EXTRA_LAT, 0),
                data.getDoubleExtra(PoiSearchActivity.EXTRA_LON, 0));
        String name = data.getStringExtra(PoiSearchActivity.EXTRA_NAME);
        // After the exchange button the start field shows the destination, and the other way round.
        if ((requestCode == REQUEST_START) != exchanged) {
            // E.g. REQUEST_TO while exchanged: false differs from true, so the start point is
            // replaced, and the destination field is the one that then shows it.
            startPoint = p;
            startName = name;
        } else {
            targetPoint = p;
            targetName = name;
        }
        showEnds();
        showPoints();
        // Labels, markers and route are refreshed just as after an exchange.
        calculateRoute();
    }

    /**
     * Navigation is handed to a map app on the phone: to the destination's coordinates when known,
     * otherwise to a search for the address.
     */
    private void openMapApp() {
        // The end of the route as shown, which after an exchange is the start point.
        LatLonPoint dest = to();
        Uri uri;
        if (dest != null) {
            // The coordinates go both into the geo URI's position and into its query.
            uri = Uri.parse("geo:" + dest.getLatitude() + "," + dest.getLongitude()
                    + "?q=" + dest.getLatitude() + "," + dest.getLongitude());
        } else if (!exchanged && !TextUtils.isEmpty(address)) {
            // A text search needs the address, which describes the destination only in the
            // unswapped direction; it is URL-encoded for the query.
            uri = Uri.parse("geo:0,0?q=" + Uri.encode(address));
        } else {
            // With no coordinates and no usable address there is nothing to hand over.
            Toast.makeText(this, "没有目的地", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Without a matching app, startActivity would throw, so the user is told instead.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "未找到可用的地图应用", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows each activity lifecycle call, as the map library requires.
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
        // The map view saves its own state into the same bundle.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
