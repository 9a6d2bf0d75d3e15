// Stand-in for AMap's search SDK: the answer to a bus route query. The app only names it in its
// OnRouteSearchListener and never asks for a bus route, so nothing makes one.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class BusRouteResult extends RouteResult {

    BusRouteResult(LatLonPoint startPos, LatLonPoint targetPos) {
        super(startPos, targetPos);
    }
}
