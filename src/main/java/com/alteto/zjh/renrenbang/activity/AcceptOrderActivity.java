/*
 * Shows one task on an AMap map next to the user's live position, plans a ride route to it, and
 * lets the user pay through WeChat Pay to accept it. initData reads the task from the intent, asks
 * for fine location permission and only then sets up the marker and the location layer.
 * onLocationChanged keeps the current coordinates that calculateRideRoute later uses as its start.
 * Accepting runs a chain: the dialog's pay button calls getOrdernum, showData with code 0 calls
 * getOrdermsg, and showOrdermsg with code 0 passes the payment fields to sendPayRequest.
 */
package com.alteto.zjh.renrenbang.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.router.Router;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.navi.AMapNavi;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.alteto.zjh.renrenbang.R;
import com.alteto.zjh.renrenbang.model.HomepageResults;
import com.alteto.zjh.renrenbang.model.OrdermsgInfo;
import com.alteto.zjh.renrenbang.model.OrdernumInfo;
import com.alteto.zjh.renrenbang.overlay.AMapUtil;
import com.alteto.zjh.renrenbang.overlay.RideRouteOverlay;
import com.alteto.zjh.renrenbang.overlay.WalkRouteOverlay;
import com.alteto.zjh.renrenbang.present.AcceptOrderPresent;
import com.alteto.zjh.renrenbang.utils.CustomDialog;

import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Acts at once as the map's location source, the location client's listener and the presenter's
 * OrderView.
 */
public class AcceptOrderActivity extends XActivity<AcceptOrderPresent> implements LocationSource, AMapLocationListener, AcceptOrderPresent.OrderView {
    @BindView(R.id.tv_takeuptime)
    TextView tvTakeUpTime;
    @BindView(R.id.bt_daohang)
    Button btDaohang;
    @BindView(R.id.bt_phonecall)
    Button btPhonecall;
    @BindView(R.id.bt_acceptorder)
    Button btAcceptorder;
    @BindView(R.id.map)
    MapView mMapView;
    /**
     * Position of the task marker, built in setUpMap from the task's lat and longX.
     */
    private LatLng latlng;
    private AMap mAMap;
    /**
     * The task shown on this screen, passed in by launch and read in initData; the marker, the
     * route's end and the order requests all take their values from it.
     */
    HomepageResults.InfoBean homepagelist;
    private Marker marker;
    private MarkerOptions markerOptions;
    //声明定位回调监听器
    public AMapLocationClient mlocationClient = null;
    //声明AMapLocationClientOption对象定位参数
    public AMapLocationClientOption mLocationOption = null;

    private OnLocationChangedListener mListener;
    private boolean isFirstLoc = true;
    private LatLng locLatLng;
    private Dialog okCancleAlertDialog;
    private RouteSearch routeSearch;
    /**
     * Last successful fix from onLocationChanged. Both stay 0.0 until the first fix, so a route
     * planned earlier starts at latitude 0, longitude 0.
     */
    private double locationLat;
    private double locationlon;
    private LatLng endlatlng;
    private AMapNavi aMapNavi;
    private RouteSearch.FromAndTo fromAndTo;
    /**
     * WeChat API handle created in initWechat and used by sendPayRequest.
     */
    private IWXAPI api;
    private PayReq req;
    private Map<String,String> resultunifiedorder;
    /**
     * Signed-in user id from the "User" preferences; it is the empty string when no "userid" is
     * stored.
     */
    private String uid;

    /**
     * The task travels as a Parcelable under the key "homepagelist", the same key initData reads
     * back.
     */
    public static void launch(Activity activity, HomepageResults.InfoBean bean) {
        Router.newIntent(activity).to(AcceptOrderActivity.class).putParcelable("homepagelist", bean).launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_accept_order;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The MapView must get onCreate before its map is used; the lifecycle methods below
        // forward the remaining calls.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        // The task is read before the permission request because setUpMap uses it, and the result
        // callback can run at once when permission is already granted.
        homepagelist = getIntent().getParcelableExtra("homepagelist");
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a granted permission sets up the marker and the location layer. On
                        // denial the map shows neither, and the stored coordinates stay 0.0.
                        if (aBoolean) {
                            Toast.makeText(context, "允许了权限!", Toast.LENGTH_SHORT).show();
                            setUpMap();
                            initLocation();
                        } else {
                            Toast.makeText(context, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        SharedPreferences user = getSharedPreferences("User", Context.MODE_PRIVATE);
        uid = user.getString("userid", "");
        // WeChat is set up whatever the permission result, so sendPayRequest always has an api to
        // use.
        initWechat();

    }

    @Override
    public AcceptOrderPresent newP() {
        return new AcceptOrderPresent();
    }

    @OnClick({R.id.bt_daohang, R.id.bt_phonecall, R.id.bt_acceptorder, R.id.bt_cancelorder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_daohang:
                calculateRideRoute();
                break;
            case R.id.bt_phonecall:
                Toast.makeText(context, "拨打电话", Toast.LENGTH_LONG).show();
                break;
            case R.id.bt_acceptorder:
                // Accepting requires a payment first. The pay button starts the order chain with
                // the user id and the task's id, address, longitude, latitude, nick name, mobile
                // and pay value, with numbers turned into strings by concatenation with an empty
                // string. Cancel only shows a toast and closes the dialog.
                showOkCancelAlertDialog(context, true, "支付", "请支付1元以查看雇主信息", "支付", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getP().getOrdernum(uid, "" + homepagelist.getId(), homepagelist.getAddress(), "" + homepagelist.getLongX(), ""+ homepagelist.getLat(), homepagelist.getNick_name(), homepagelist.getUser_mobile(),homepagelist.getPay());
                        dismissOkCancelAlertDialog();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Toast.makeText(context, "取消", Toast.LENGTH_LONG).show();
                        dismissOkCancelAlertDialog();
                    }
                });
                break;
            case R.id.bt_cancelorder:
                finish();
                break;
        }
    }
    /**
     * 从当前位置到目的地的路线规划（骑行查询）
     * */
    private void calculateRideRoute() {
        // The RouteSearch is built once and reused, while each call sets a new listener and
        // start/end pair that replace the previous ones.
        if (routeSearch == null) {
            routeSearch = new RouteSearch(this);
        }
        // The start is the last fix and the end is the task itself. LatLonPoint takes latitude
        // first, so longX goes second.
        fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(locationLat, locationlon), new LatLonPoint(homepagelist.getLat(), homepagelist.getLongX()));
        //设置路线规划结果监听
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                // Handled the same way as the ride result below, with walking wording.
                if (errorCode == 1000) {
                    WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    float distance = walkPath.getDistance();
                    long duration = walkPath.getDuration();
                    String dur = AMapUtil.getFriendlyTime((int) duration);
                    double dis = Math.round(distance);
                    double dis1 = Math.round(dis / 100);
                    String disTance = String.valueOf(dis1 / 10);
                    tvTakeUpTime.setText("距离目的地约" + disTance + "公里，步行预计" + dur + "后到达");
                    WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(context, mAMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                    mAMap.clear();
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int errorCode) {
                // 1000 is the AMap search success code; any other code leaves the text and the map
                // unchanged. Only the first returned path is shown.
                if (errorCode == 1000) {
                    RidePath ridePath = rideRouteResult.getPaths().get(0);
                    float distance = ridePath.getDistance();
                    long duration = ridePath.getDuration();
                    String dur = AMapUtil.getFriendlyTime((int) duration);
                    // Rounds to one decimal of a kilometre: 2345.6 m rounds to 2346, divided by
                    // 100 gives 23.46, which rounds to 23, and divided by 10 gives 2.3 km.
                    double dis = Math.round(distance);
                    double dis1 = Math.round(dis / 100);
                    String disTance = String.valueOf(dis1 / 10);
                    tvTakeUpTime.setText("距离目的地约" + disTance + "公里，骑行预计" + dur + "后到达");
                    RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(context, mAMap, ridePath, rideRouteResult.getStartPos(), rideRouteResult.getTargetPos());
                    // clear removes the map's overlays, including the task marker from setUpMap,
                    // before the route is drawn and the camera is zoomed to fit it.
                    mAMap.clear();
                    rideRouteOverlay.removeFromMap();
                    rideRouteOverlay.addToMap();
                    rideRouteOverlay.zoomToSpan();
                }
            }
        });
        //构造RouteSearch.RideRouteQuery对象，设置起点终点。
        RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo);
        //异步路径规划骑行模式查询。
        routeSearch.calculateRideRouteAsyn(rideRouteQuery);
    }

    /**
     * 展示包含按钮的弹出对话框
     *
     * @param context         上下文
     * @param cancelable      点击旁边空白处取消对话框
     * @param title           标题
     * @param message         内容
     * @param okText          确定按钮文字
     * @param cancelText      取消按钮显示文字
     * @param okListener      确定按钮的点击事件
     * @param cancelListener  取消按钮的点击事件
     */
    public void showOkCancelAlertDialog(Context context, boolean cancelable, String title, String message, String okText, String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Keeps the dialog so dismissOkCancelAlertDialog can close it; a later call overwrites the
        // reference to an earlier dialog.
        okCancleAlertDialog = CustomDialog.showOkCancelAlertDialog(context, cancelable, title, message, okText, cancelText, okListener, cancelListener);
    }

    /**
     * 消除对话框
     */
    public void dismissOkCancelAlertDialog() {

        // Does nothing when no dialog has been shown or it is already closed.
        if (okCancleAlertDialog != null && okCancleAlertDialog.isShowing()) {
            okCancleAlertDialog.dismiss();
        }
    }

    /**
     * 定位
     */
    private void initLocation() {
        // setUpMap has already set this source and turned on the layer; this call repeats that,
        // hides the zoom controls and picks the LOCATE display type.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);

    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_blue_location));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.BLACK);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(1);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        latlng = new LatLng(homepagelist.getLat(), homepagelist.getLongX());
        Bitmap bMap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_little_location);
        // Routes always end at the task's coordinates from homepagelist, not at the marker's
        // current position.
        markerOptions = new MarkerOptions().position(latlng).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(bMap));
        marker = mAMap.addMarker(markerOptions);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map hands its listener over here. A client is built only when none exists, so
        // repeated activate calls keep a single client, and deactivate nulls it so the next
        // activate builds a fresh one.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Once mListener is null, onLocationChanged ignores any fix that arrives later.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;

    }

    /**
     * 定位结果回调
     * */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A fix is used only while the map's listener is set and the fix reports error code 0. A
        // failed fix is only logged and keeps the previous coordinates.
        if (mListener != null && amapLocation != null) {
            StringBuffer errorText = new StringBuffer();
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {

                mListener.onLocationChanged(amapLocation);// 显示系统箭头
                locationLat = amapLocation.getLatitude();
                locationlon = amapLocation.getLongitude();
            } else {
                Log.e("111", "定位失败");
            }
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must receive each of these lifecycle calls to resume, pause, save and
        // release its map.
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        // The map is destroyed first, then deactivate stops and destroys the location client and
        // drops the map listener.
        super.onDestroy();
        mMapView.onDestroy();
        deactivate();
    }
    public void showData(OrdernumInfo data) {
        // Code 0 means the order number request succeeded, and the info value becomes the second
        // argument of getOrdermsg. Any other code is ignored without a message.
        if (data.getCode() == 0) {Toast.makeText(context,"支付成功，现在可以直接联系雇主", Toast.LENGTH_LONG).show();
            getOrderMessage(data);
        }
    }


    /**
     * 获取订单信息
     *
     * @param data
     */
    private void getOrderMessage(OrdernumInfo data) {
        // Sends the task's pay value, the info from showData and the literal "5" to the presenter.
        getP().getOrdermsg(homepagelist.getPay(),data.getInfo(),"5");
    }

    public void showOrdermsg(OrdermsgInfo data) {
        // Only code 0 leads to payment, and the response's info supplies every PayReq field.
        if(data.getCode()==0){
            Log.e("成功调起支付",""+data.getInfo().getPrepayid());
            sendPayRequest(data);
        }

    }

    public void showError(NetError error) {

    }
    public void showOrdermsgError(NetError error) {

    }
    /**
     * init wechat
     */
    private void initWechat() {
        // createWXAPI and registerApp get the same app id string, and the third argument true
        // turns on the API's signature check.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", true);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
    }

    public void sendPayRequest(OrdermsgInfo data) {
        // Each call fills a fresh local PayReq from the server response. The sign is used as
        // returned, not computed here.
        PayReq req = new PayReq();
        req.appId = data.getInfo().getAppid();
        req.nonceStr = data.getInfo().getNoncestr();
        // "Sign=WXPay" is the fixed package value WeChat Pay expects for app payments.
        req.packageValue = "Sign=WXPay";
        req.partnerId = data.getInfo().getPartnerid();
        req.prepayId = data.getInfo().getPrepayid();
        req.timeStamp = data.getInfo().getTimestamp();
        // sign
        req.sign = data.getInfo().getSign();
        req.extData = data.getInfo().getTradeno(); // optional
        // sendReq hands the filled request to the WeChat app, which carries out the payment.
        api.sendReq(req);
        Log.e("Package为",data.getInfo().getPackageX());
    }

}
