// Stand-in for AMap's navigation SDK: a parameter type of AMapNaviListener. The navigation stand-in
// never calls back, so the app never receives one and it needs no members.
package com.amap.api.navi.model;

public class AMapNaviLocation {
}
