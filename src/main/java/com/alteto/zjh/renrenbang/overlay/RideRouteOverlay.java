/*
 * Supplies RouteOverlay with the points and line colour of a cycling path, while the base class
 * does the drawing, removal and camera fitting. getPathPoints joins each step's polyline in step
 * order, so the line runs from the start point through every step to the target.
 */
package com.alteto.zjh.renrenbang.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A cycling route on the map, drawn through the polyline points of each step of the path.
 */
public class RideRouteOverlay extends RouteOverlay {

    private final RidePath ridePath;

    public RideRouteOverlay(Context context, AMap aMap, RidePath ridePath, LatLonPoint start, LatLonPoint target) {
        super(aMap, start, target);
        this.ridePath = ridePath;
    }

    @Override
    protected List<LatLonPoint> getPathPoints() {
        List<LatLonPoint> points = new ArrayList<>();
        // A null path, step list or step polyline adds nothing, which leaves only the start and
        // end points for the base class to join.
        if (ridePath != null && ridePath.getSteps() != null) {
            for (RideStep step : ridePath.getSteps()) {
                if (step.getPolyline() != null) {
                    points.addAll(step.getPolyline());
                }
            }
        }
        return points;
    }

    @Override
    protected int getLineColor() {
        // Blue, to tell a cycling line apart from the green walking line.
        return Color.parseColor("#1E88E5");
    }
}
