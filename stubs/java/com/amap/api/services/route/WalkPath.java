// Stand-in for AMap's search SDK: a planned walk path, with its steps (RouteSearch makes one
// straight step from start to target).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class WalkPath extends Path {

    private final List<WalkStep> steps;

    WalkPath(float distance, long duration, LatLonPoint from, LatLonPoint to) {
        super(distance, duration);
        steps = Collections.singletonList(new WalkStep(from, to));
    }

    public List<WalkStep> getSteps() {
        return steps;
    }
}
