// Stand-in for AMap's search SDK: a planned bus path, its length, duration and steps (walks and
// rides). Parcelable, as the SDK's is.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class BusPath extends Path implements Parcelable {

    private final List<BusStep> steps;

    private BusPath(Parcel in) {
        super(in.readFloat(), in.readLong());
        steps = in.createTypedArrayList(BusStep.CREATOR);
    }

    public List<BusStep> getSteps() {
        return steps;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(getDistance());
        dest.writeLong(getDuration());
        dest.writeTypedList(steps);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BusPath> CREATOR = new Creator<BusPath>() {
        @Override
        public BusPath createFromParcel(Parcel in) {
            return new BusPath(in);
        }

        @Override
        public BusPath[] newArray(int size) {
            return new BusPath[size];
        }
    };
}
