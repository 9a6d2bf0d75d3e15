/*
 * Supplies RouteOverlay with the points and line colour of a walking path, while the base class
 * does the drawing, removal and camera fitting. getPathPoints joins each step's polyline in step
 * order, so the line runs from the start point through every step to the target.
 */
package com.alteto.zjh.renrenbang.overlay;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * A walking route on the map, drawn through the polyline points of each step of the path.
 */
public class WalkRouteOverlay extends RouteOverlay {

    private final WalkPath walkPath;

    public WalkRouteOverlay(Context context, AMap aMap, WalkPath walkPath, LatLonPoint start, LatLonPoint target) {
        super(aMap, start, target);
        this.walkPath = walkPath;
    }

    @Override
    protected List<LatLonPoint> getPathPoints() {
        List<LatLonPoint> points = new ArrayList<>();
        // A null path, step list or step polyline adds nothing, which leaves only the start and
        // end points for the base class to join.
        if (walkPath != null && walkPath.getSteps() != null) {
            for (WalkStep step : walkPath.getSteps()) {
                if (step.getPolyline() != null) {
                    points.addAll(step.getPolyline());
                }
            }
        }
        return points;
    }

    @Override
    protected int getLineColor() {
        // Green, to tell a walking line apart from the blue cycling line.
        return Color.parseColor("#6DB74D");
    }
}
