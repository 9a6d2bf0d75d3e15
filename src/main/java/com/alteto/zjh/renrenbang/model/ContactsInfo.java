/*
 * Address list reply whose rows implement Parcelable so one can be passed between screens.
 * writeToParcel and the Parcel constructor handle the same five fields in the same order (id,
 * user_name, moblie, address_detail, status). A new field must go into both at the same position,
 * or every later value is read shifted.
 */
package com.alteto.zjh.renrenbang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's delivery addresses (or just the default one). A row travels to the edit screen as a
 * Parcelable. "moblie" is the key the server uses.
 */
public class ContactsInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Parcelable {
        private int id;
        private String user_name;
        private String moblie;
        private String address_detail;
        /** 1 default address, 0 not. */
        private int status;

        /**
         * Explicit no-argument constructor, needed because declaring the Parcel constructor
         * removes the implicit default one.
         */
        public InfoBean() {
        }

        /**
         * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so
         * position is the only link.
         */
        protected InfoBean(Parcel in) {
            id = in.readInt();
            user_name = in.readString();
            moblie = in.readString();
            address_detail = in.readString();
            status = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(user_name);
            dest.writeString(moblie);
            dest.writeString(address_detail);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            // 0 because no written field is a file descriptor.
            return 0;
        }

        /**
         * The Android framework looks CREATOR up by this name to rebuild rows and row arrays from
         * a Parcel, so it must stay public static final.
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

        public String getUser_name() {
            return user_name;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public int getStatus() {
            return status;
        }
    }
}
