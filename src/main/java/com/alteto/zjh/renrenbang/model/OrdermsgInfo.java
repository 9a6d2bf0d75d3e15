/*
 * Holds the server's reply to a request to pay for an order, as Gson fills it: SimpleInfo's code
 * and message, plus an InfoBean of WeChat prepay fields. The fields are private, and the bean has
 * getters but no setters, so their values come only from deserialization.
 */
package com.alteto.zjh.renrenbang.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay parameters for paying a taken help order; tradeno goes into the request's extData.
 */
public class OrdermsgInfo extends SimpleInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        /** Handed straight to PayReq.timeStamp, so kept as text. */
        private String timestamp;
        private String sign;
        private String tradeno;
        /**
         * The JSON key is "package", which is a Java keyword, so this annotation maps it onto
         * packageX. Without the annotation, the field would stay null.
         */
        @SerializedName("package")
        private String packageX;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getTradeno() {
            return tradeno;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
