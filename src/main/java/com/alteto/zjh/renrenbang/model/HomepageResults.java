/*
 * Feed reply whose rows are Parcelable so a chosen row can be handed to another screen intact. The
 * row's fourteen fields go through writeToParcel and the Parcel constructor in one fixed order:
 * first an int and eleven strings, then the two coordinates as doubles. The two methods must stay
 * in step, as a Parcel records no field names.
 */
package com.alteto.zjh.renrenbang.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home feed of open help requests, each joined with its type and publisher. A row travels to the
 * order screens as a Parcelable.
 */
public class HomepageResults extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Parcelable {
        private int id;
        private String title;
        private String content;
        private String address;
        /**
         * pay is text and is never parsed here.
         */
        private String pay;
        private String nick_name;
        private String user_mobile;
        /** "yyyy-MM-dd HH:mm:ss". */
        private String create_time;
        private String c_name;
        private String avatar;
        private String c_avatar;
        /** Distance from the user, as text (not the page size). */
        private String limit;
        /**
         * The JSON key "long" is a Java keyword, so SerializedName maps it onto longX.
         */
        @SerializedName("long")
        private double longX;
        private double lat;

        /**
         * Declaring the Parcel constructor removes the implicit default one, so this explicit
         * no-argument constructor keeps plain construction possible.
         */
        public InfoBean() {
        }

        /**
         * Each read must match the type and position of the matching write; for example, reading a
         * double where limit's string was written would misread limit and every value after it.
         */
        protected InfoBean(Parcel in) {
            id = in.readInt();
            title = in.readString();
            content = in.readString();
            address = in.readString();
            pay = in.readString();
            nick_name = in.readString();
            user_mobile = in.readString();
            create_time = in.readString();
            c_name = in.readString();
            avatar = in.readString();
            c_avatar = in.readString();
            limit = in.readString();
            // The doubles come after limit both here and in writeToParcel, so moving one without
            // the other shifts the coordinates.
            longX = in.readDouble();
            lat = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(address);
            dest.writeString(pay);
            dest.writeString(nick_name);
            dest.writeString(user_mobile);
            dest.writeString(create_time);
            dest.writeString(c_name);
            dest.writeString(avatar);
            dest.writeString(c_avatar);
            dest.writeString(limit);
            // writeDouble keeps the full coordinate value, so a 0.0 from a missing key also
            // travels as 0.0.
            dest.writeDouble(longX);
            dest.writeDouble(lat);
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        /**
         * The framework finds CREATOR by this public static name when it unparcels a single
         * InfoBean or an array of them.
         */
        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddress() {
            return address;
        }

        public String getPay() {
            return pay;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getC_name() {
            return c_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getC_avatar() {
            return c_avatar;
        }

        /**
         * The string is returned exactly as received, with no unit conversion.
         */
        public String getLimit() {
            return limit;
        }

        public double getLongX() {
            return longX;
        }

        public double getLat() {
            return lat;
        }
    }
}
