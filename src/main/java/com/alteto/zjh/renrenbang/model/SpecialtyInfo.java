/*
 * Holds a list reply of published requests and lets each row move between screens. Gson fills
 * info. Each InfoBean writes its fields to a Parcel in a fixed order, and CREATOR rebuilds them on
 * the other side. There are no setters, so a received row stays as the server sent it. Nothing
 * here checks status against the values listed on that field.
 */
package com.alteto.zjh.renrenbang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Published requests: specialty posts, or the user's own help requests with their taker
 * (hahaid, order_num, use_tel). A row travels to the detail screen as a Parcelable.
 */
public class SpecialtyInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Parcelable {
        private int id;
        /** The publisher. */
        private int uid;
        /** The taker's user id. */
        private int hahaid;
        private String order_num;
        /** 1 waiting, 2 taken, 3 done, 4 cancelled, 5 cancel requested, 6 handed back. */
        private int status;
        private String title;
        private String content;
        private String create_time;
        private String address;
        private String mobile;
        private String pay;
        /** Phone to call about the order; may be null. */
        private String use_tel;

        public InfoBean() {
        }

        /**
         * Must read in exactly the writeToParcel order: three ints, order_num, status, then seven
         * strings. Any mismatch shifts every field after it.
         */
        protected InfoBean(Parcel in) {
            id = in.readInt();
            uid = in.readInt();
            hahaid = in.readInt();
            order_num = in.readString();
            status = in.readInt();
            title = in.readString();
            content = in.readString();
            create_time = in.readString();
            address = in.readString();
            mobile = in.readString();
            pay = in.readString();
            // readString returns null when null was written, so a null use_tel is still null after
            // the trip.
            use_tel = in.readString();
        }

        /**
         * Keep this order in step with the Parcel constructor whenever a field is added or moved.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(uid);
            dest.writeInt(hahaid);
            dest.writeString(order_num);
            dest.writeInt(status);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(create_time);
            dest.writeString(address);
            dest.writeString(mobile);
            dest.writeString(pay);
            dest.writeString(use_tel);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this exact public static final CREATOR field to rebuild rows passed as
         * extras.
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

        public int getUid() {
            return uid;
        }

        public int getHahaid() {
            return hahaid;
        }

        public String getOrder_num() {
            return order_num;
        }

        /**
         * Returns the raw code. Callers compare it with the numbers listed on the field.
         */
        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPay() {
            return pay;
        }

        public String getUse_tel() {
            return use_tel;
        }
    }
}
