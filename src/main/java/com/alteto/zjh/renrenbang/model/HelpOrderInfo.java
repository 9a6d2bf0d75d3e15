/*
 * Read-only bean for the help orders a user has taken. Each row carries an int status code, text
 * fields kept as received, and a coordinate pair. There are no setters, so values arrive through
 * field-level deserialisation.
 */
package com.alteto.zjh.renrenbang.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Help orders the user has taken, each joined with its request and publisher.
 */
public class HelpOrderInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        /** 0 in progress, 1 done, 2 cancelling, 3 cancelled. */
        private int po_status;
        private String title;
        private String nick_avatar;
        private String ph_order_num;
        /**
         * create_time is kept as the raw string; no date parsing happens here.
         */
        private String create_time;
        private String c_name;
        private String content;
        /**
         * price is text, not a number, so sums or comparisons need parsing first.
         */
        private String price;
        private String address;
        private String mobile;
        /** Where the help is wanted; 0, 0 when unknown. */
        @SerializedName("long")
        private double longX;
        /**
         * Being a primitive double, lat reads as 0.0 when the key is absent, which matches the 0,
         * 0 unknown case noted on longX.
         */
        private double lat;

        /**
         * Returns the raw code with no range check; turning it into a label is up to the caller.
         */
        public int getPo_status() {
            return po_status;
        }

        public String getTitle() {
            return title;
        }

        public String getNick_avatar() {
            return nick_avatar;
        }

        public String getPh_order_num() {
            return ph_order_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getC_name() {
            return c_name;
        }

        public String getContent() {
            return content;
        }

        public String getPrice() {
            return price;
        }

        public String getAddress() {
            return address;
        }

        public String getMobile() {
            return mobile;
        }

        public double getLongX() {
            return longX;
        }

        public double getLat() {
            return lat;
        }
    }
}
