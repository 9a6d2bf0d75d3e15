// Stand-in for AMap's search SDK: the answer to a bus route query, its planned paths (RouteSearch
// has no transit data, so it answers none). Parcelable, as the SDK's is, so that a screen can hand
// it to another.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class BusRouteResult extends RouteResult implements Parcelable {

    private final List<BusPath> paths;

    BusRouteResult(LatLonPoint startPos, LatLonPoint targetPos, List<BusPath> paths) {
        super(startPos, targetPos);
        this.paths = paths;
    }

    private BusRouteResult(Parcel in) {
        super(new LatLonPoint(in.readDouble(), in.readDouble()), new LatLonPoint(in.readDouble(), in.readDouble()));
        paths = in.createTypedArrayList(BusPath.CREATOR);
    }

    public List<BusPath> getPaths() {
        return paths;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(getStartPos().getLatitude());
        dest.writeDouble(getStartPos().getLongitude());
        dest.writeDouble(getTargetPos().getLatitude());
        dest.writeDouble(getTargetPos().getLongitude());
        dest.writeTypedList(paths);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusRouteResult> CREATOR = new Creator<BusRouteResult>() {
        @Override
        public BusRouteResult createFromParcel(Parcel in) {
            return new BusRouteResult(in);
        }

        @Override
        public BusRouteResult[] newArray(int size) {
            return new BusRouteResult[size];
        }
    };
}
