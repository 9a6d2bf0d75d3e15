/*
 * Order list reply whose rows, and the goods lines inside each row, are Parcelable so a whole
 * order can cross screens in one Parcel. InfoBean writes six scalar fields and then its goods list
 * with writeTypedList. Its Parcel constructor reads them back in that order and rebuilds the list
 * through GoodBean.CREATOR. GoodBean writes and reads five strings in a fixed order, so each pair
 * of methods must change together.
 */
package com.alteto.zjh.renrenbang.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's store orders with their goods lines. An order travels to the detail screen as a
 * Parcelable.
 */
public class OrderInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean implements Parcelable {
        /** 1 to pay, 2 to ship, 3 to receive, 4 done, 5 refunding, 6 cancelled. */
        private int status;
        private String ordernum;
        private String user_name;
        private String user_mobile;
        private String user_address;
        private String create_time;
        /**
         * A null goods list survives the round trip: writeTypedList writes a -1 length for null,
         * and createTypedArrayList returns null for it.
         */
        private List<GoodBean> good;

        /**
         * Explicit default constructor, needed since declaring the Parcel constructor removes the
         * implicit one.
         */
        public InfoBean() {
        }

        protected InfoBean(Parcel in) {
            status = in.readInt();
            ordernum = in.readString();
            user_name = in.readString();
            user_mobile = in.readString();
            user_address = in.readString();
            create_time = in.readString();
            // Reads the goods last, matching writeTypedList at the end of writeToParcel, and
            // builds each line through GoodBean.CREATOR.
            good = in.createTypedArrayList(GoodBean.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(status);
            dest.writeString(ordernum);
            dest.writeString(user_name);
            dest.writeString(user_mobile);
            dest.writeString(user_address);
            dest.writeString(create_time);
            // writeTypedList stores each GoodBean without its class name, so the reader must name
            // the element type, which the constructor does with GoodBean.CREATOR.
            dest.writeTypedList(good);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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

        /**
         * Returns the raw status code with no range check, so unexpected values pass straight
         * through.
         */
        public int getStatus() {
            return status;
        }

        public String getOrdernum() {
            return ordernum;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getUser_address() {
            return user_address;
        }

        public String getCreate_time() {
            return create_time;
        }

        public List<GoodBean> getGood() {
            return good;
        }

        /**
         * One goods line. present and num are numeric text; pic is a relative picture path.
         */
        public static class GoodBean implements Parcelable {
            private String title;
            private String present;
            private String num;
            private String pic;
            private String desc;

            public GoodBean() {
            }

            /**
             * Five reads in the exact order of writeToParcel below; for example, reading pic
             * before num would swap their values.
             */
            protected GoodBean(Parcel in) {
                title = in.readString();
                present = in.readString();
                num = in.readString();
                pic = in.readString();
                desc = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(title);
                dest.writeString(present);
                dest.writeString(num);
                dest.writeString(pic);
                dest.writeString(desc);
            }

            @Override
            public int describeContents() {
                // 0 since every written field is a string and none is a file descriptor.
                return 0;
            }

            /**
             * Used both by the framework and by InfoBean's Parcel constructor to rebuild each
             * goods line.
             */
            public static final Creator<GoodBean> CREATOR = new Creator<GoodBean>() {
                @Override
                public GoodBean createFromParcel(Parcel in) {
                    return new GoodBean(in);
                }

                @Override
                public GoodBean[] newArray(int size) {
                    return new GoodBean[size];
                }
            };

            public String getTitle() {
                return title;
            }

            /**
             * present and num come back as strings, so a line total needs both parsed first; for
             * example, present "12.5" with num "2" gives 25.0.
             */
            public String getPresent() {
                return present;
            }

            public String getNum() {
                return num;
            }

            public String getPic() {
                return pic;
            }

            public String getDesc() {
                return desc;
            }
        }
    }
}
