package com.alteto.zjh.renrenbang.overlay;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one planned route on the map: a start marker, an end marker and a line through the
 * route's points from start to end. Subclasses supply the points of their kind of path.
 */
public abstract class RouteOverlay {

    private static final int SPAN_PADDING = 100;

    protected final AMap aMap;
    private final LatLng startPoint;
    private final LatLng endPoint;
    private Marker startMarker;
    private Marker endMarker;
    private Polyline polyline;

    protected RouteOverlay(AMap aMap, LatLonPoint start, LatLonPoint target) {
        this.aMap = aMap;
        this.startPoint = AMapUtil.convertToLatLng(start);
        this.endPoint = AMapUtil.convertToLatLng(target);
    }

    /** The points of the path between start and end, in order (may be empty). */
    protected abstract List<LatLonPoint> getPathPoints();

    /** Colour of the route line. */
    protected abstract int getLineColor();

    public void addToMap() {
        startMarker = aMap.addMarker(new MarkerOptions()
                .position(startPoint)
                .title("起点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN)));
        endMarker = aMap.addMarker(new MarkerOptions()
                .position(endPoint)
                .title("终点")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
        polyline = aMap.addPolyline(new PolylineOptions()
                .addAll(linePoints())
                .width(18)
                .color(getLineColor()));
    }

    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
    }

    /** Moves the camera so the whole route fits on screen. */
    public void zoomToSpan() {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng point : linePoints()) {
            builder.include(point);
        }
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), SPAN_PADDING));
    }

    private List<LatLng> linePoints() {
        List<LatLng> points = new ArrayList<>();
        points.add(startPoint);
        points.addAll(AMapUtil.convertArrList(getPathPoints()));
        points.add(endPoint);
        return points;
    }
}
