/*
 * Read-only bean for a profile reply: the inherited SimpleInfo part plus an InfoBean with an id,
 * contact and descriptive text fields, and a coordinate pair. Only getters exist, so the private
 * fields get their values through field-level deserialisation, which the Gson annotation on longX
 * shows is in use.
 */
package com.alteto.zjh.renrenbang.model;

import com.google.gson.annotations.SerializedName;

/**
 * A user's profile as the edit screen loads it (and the taker's, with position, for a help order).
 * The keys are those the profile update sends.
 */
public class AccountDetailInfo extends SimpleInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String mobile;
        private String nick_name;
        private String avatar;
        private String sex;
        private String signature;
        private String single;
        private String blood;
        private String birth;
        /**
         * height and birth are kept as text, so any numeric or date use needs parsing by the
         * caller.
         */
        private String height;
        private String hometown;
        private String job;
        /**
         * The JSON key is "long", a Java keyword, so the field is named longX and SerializedName
         * maps the key onto it.
         */
        @SerializedName("long")
        private double longX;
        /**
         * lat and longX are primitive doubles, so a missing key reads as 0.0 rather than null.
         */
        private double lat;

        public int getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getSex() {
            return sex;
        }

        public String getSignature() {
            return signature;
        }

        public String getSingle() {
            return single;
        }

        public String getBlood() {
            return blood;
        }

        public String getBirth() {
            return birth;
        }

        public String getHeight() {
            return height;
        }

        public String getHometown() {
            return hometown;
        }

        public String getJob() {
            return job;
        }

        public double getLongX() {
            return longX;
        }

        public double getLat() {
            return lat;
        }
    }
}
