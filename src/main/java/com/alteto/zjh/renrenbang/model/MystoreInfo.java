/*
 * Read-only reply listing the user's stores as rows of text fields: pictures, title, contact
 * handles, an identity number, camp and address. The fields are filled by deserialisation, as
 * there are no setters.
 */
package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * The user's stores; the first is shown with its picture, licence (src) and contact details.
 */
public class MystoreInfo extends SimpleInfo {
    /**
     * info can be null when the key is absent, or empty when there are no stores, so check it
     * before reading the first row with get(0).
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String pic;
        private String src;
        private String title;
        private String user_mobile;
        private String nick_name;
        private String wx;
        private String zfb;
        /**
         * card_id is held as text like every other field, so leading zeros or letters are kept as
         * received.
         */
        private String card_id;
        private String camp;
        private String address;

        public String getPic() {
            return pic;
        }

        public String getSrc() {
            return src;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_mobile() {
            return user_mobile;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getWx() {
            return wx;
        }

        public String getZfb() {
            return zfb;
        }

        public String getCard_id() {
            return card_id;
        }

        public String getCamp() {
            return camp;
        }

        public String getAddress() {
            return address;
        }
    }
}
