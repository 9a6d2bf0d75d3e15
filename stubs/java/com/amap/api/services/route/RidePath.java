// Stand-in for AMap's search SDK: a planned ride path, with its steps (RouteSearch makes one
// straight step from start to target).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class RidePath extends Path {

    private final List<RideStep> steps;

    RidePath(float distance, long duration, LatLonPoint from, LatLonPoint to) {
        super(distance, duration);
        steps = Collections.singletonList(new RideStep(from, to));
    }

    public List<RideStep> getSteps() {
        return steps;
    }
}
