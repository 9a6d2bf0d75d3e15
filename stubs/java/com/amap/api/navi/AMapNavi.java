// Stand-in for AMap's navigation SDK (its served build has an ARM-only core): holds the two calls
// the app's AccepterLocationListener makes. No navigation engine runs here, so no route is planned
// (calculateWalkRoute answers false) and no navigation starts (startNavi answers false); no listener
// is ever called back.
package com.amap.api.navi;

import com.amap.api.navi.model.NaviLatLng;

public class AMapNavi {

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        return false;
    }

    public boolean startNavi(int naviType) {
        return false;
    }
}
