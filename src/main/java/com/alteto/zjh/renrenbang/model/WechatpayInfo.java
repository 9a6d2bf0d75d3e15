/*
 * Holds the server's WeChat prepay reply for paying a specialty-post order: SimpleInfo's code and
 * message, plus an InfoBean whose fields are read through getters only. It has the same fields as
 * OrdermsgInfo's bean except tradeno.
 */
package com.alteto.zjh.renrenbang.model;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat prepay parameters for paying a specialty-post order.
 */
public class WechatpayInfo extends SimpleInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String appid;
        private String noncestr;
        private String partnerid;
        private String prepayid;
        /**
         * Kept as text, so it can be passed on exactly as received.
         */
        private String timestamp;
        private String sign;
        /**
         * Maps the JSON key "package", which is a Java keyword, onto packageX.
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

        public String getPackageX() {
            return packageX;
        }
    }
}
