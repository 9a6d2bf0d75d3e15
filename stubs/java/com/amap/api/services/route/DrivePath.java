// Stand-in for AMap's search SDK: a planned drive path, with its steps (RouteSearch makes one
// straight step from start to target).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DrivePath extends Path {

    private final List<DriveStep> steps;

    DrivePath(float distance, long duration, LatLonPoint from, LatLonPoint to) {
        super(distance, duration);
        steps = Collections.singletonList(new DriveStep(from, to));
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
