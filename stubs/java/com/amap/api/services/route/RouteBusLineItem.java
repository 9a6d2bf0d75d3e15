// Stand-in for AMap's search SDK: a bus line ridden in a bus step, by its name. Parcelable, as the
// SDK's is.
package com.amap.api.services.route;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteBusLineItem implements Parcelable {

    private final String busLineName;

    private RouteBusLineItem(Parcel in) {
        busLineName = in.readString();
    }

    public String getBusLineName() {
        return busLineName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(busLineName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RouteBusLineItem> CREATOR = new Creator<RouteBusLineItem>() {
        @Override
        public RouteBusLineItem createFromParcel(Parcel in) {
            return new RouteBusLineItem(in);
        }

        @Override
        public RouteBusLineItem[] newArray(int size) {
            return new RouteBusLineItem[size];
        }
    };
}
