// Stand-in for AMap's navigation SDK: a navigation point, passed to AccepterLocationListener and on
// to AMapNavi.calculateWalkRoute. Nothing in the app makes one or reads it, so it needs no members.
package com.amap.api.navi.model;

public class NaviLatLng {
}
