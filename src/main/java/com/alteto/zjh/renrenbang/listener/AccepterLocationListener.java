/*
 * Plans a walking route between two points and then starts navigation on it, driven by navigation
 * engine callbacks. The constructor stores the start and end points. When the engine reports a
 * successful init, onInitNaviSuccess asks aMapNavi for a walking route. When the result arrives
 * through the int[] overload of onCalculateRouteSuccess, navigation starts. The caller must set
 * the public aMapNavi field before init succeeds, or both calls throw NullPointerException. Every
 * other callback has an empty body.
 */
package com.alteto.zjh.renrenbang.listener;

import android.util.Log;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.autonavi.tbt.TrafficFacilityInfo;
import com.alteto.zjh.renrenbang.view.PullUpToLoadMore;

import java.util.logging.Handler;

/*
实现规划路线回调接口
 */
public class AccepterLocationListener implements AMapNaviListener
{
	//声明AMapNavi
	public AMapNavi aMapNavi;
	/**
	 * These fields are static, so every instance shares these points, and each new constructor
	 * call replaces the route endpoints used by all of them.
	 */
	private static NaviLatLng startLatLng,endLatLng;
	private Handler handler;

	//将起点和终点传递过来
	public AccepterLocationListener(NaviLatLng start, NaviLatLng end)
	{
		this.startLatLng = start;
		this.endLatLng = end;
	}
	/**
	 * The body is empty, so a failed init plans no route and reports nothing.
	 */
	@Override
	public void onInitNaviFailure()
	{

	}
	@Override
	public void onInitNaviSuccess()
	{
		//开始规划步行路线
		aMapNavi.calculateWalkRoute(startLatLng,endLatLng);
	}
	@Override
	public void onStartNavi(int i)
	{

	}
	@Override
	public void onTrafficStatusUpdate()
	{

	}
	@Override
	public void onLocationChange(AMapNaviLocation aMapNaviLocation)
	{

	}
	@Override
	public void onGetNavigationText(int i, String s)
	{

	}
	@Override
	public void onGetNavigationText(String s)
	{

	}
	@Override
	public void onEndEmulatorNavi()
	{

	}
	@Override
	public void onArriveDestination()
	{

	}
	/**
	 * Like the other failure callbacks, this is empty: a failed calculation neither retries nor
	 * notifies anyone.
	 */
	@Override
	public void onCalculateRouteFailure(int i)
	{

	}
	@Override
	public void onReCalculateRouteForYaw()
	{

	}
	@Override
	public void onReCalculateRouteForTrafficJam()
	{

	}
	@Override
	public void onArrivedWayPoint(int i)
	{

	}
	@Override
	public void onGpsOpenStatus(boolean b)
	{

	}
	@Override
	public void onNaviInfoUpdate(NaviInfo naviInfo)
	{

	}
	@Override
	public void updateCameraInfo(AMapNaviCameraInfo[] aMapNaviCameraInfos)
	{

	}
	@Override
	public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos)
	{

	}
	@Override
	public void showCross(AMapNaviCross aMapNaviCross)
	{

	}
	@Override
	public void hideCross()
	{

	}
	@Override
	public void showLaneInfo(AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1)
	{

	}
	@Override
	public void showLaneInfo(AMapLaneInfo aMapLaneInfo)
	{

	}
	@Override
	public void hideLaneInfo()
	{

	}
	/**
	 * Only this overload starts navigation; the AMapCalcRouteResult overload below does nothing.
	 */
	@Override
	public void onCalculateRouteSuccess(int[] ints)
	{
		// Logs under the tag taken from PullUpToLoadMore, then passes 1 to startNavi to begin
		// navigating the computed route.
		Log.i(PullUpToLoadMore.TAG, "路径规划完毕,开始导航.");
		aMapNavi.startNavi(1);
	}
	@Override
	public void notifyParallelRoad(int i)
	{

	}
	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo)
	{

	}
	@Override
	public void OnUpdateTrafficFacility(TrafficFacilityInfo trafficFacilityInfo)
	{

	}
	@Override
	public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat)
	{

	}
	@Override
	public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo)
	{

	}
	@Override
	public void onPlayRing(int i)
	{

	}
	/**
	 * The body is empty, so a route result delivered through this overload never starts
	 * navigation.
	 */
	@Override
	public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult)
	{

	}
	@Override
	public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult)
	{

	}
	@Override
	public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData)
	{

	}
	@Override
	public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos)
	{

	}
	@Override
	public void updateIntervalCameraInfo(AMapNaviCameraInfo aMapNaviCameraInfo, AMapNaviCameraInfo aMapNaviCameraInfo1, int i)
	{

	}
	@Override
	public void onNaviInfoUpdated(AMapNaviInfo aMapNaviInfo)
	{

	}
	@Override
	public void showModeCross(AMapModelCross aMapModelCross)
	{

	}
	@Override
	public void hideModeCross()
	{

	}
}
