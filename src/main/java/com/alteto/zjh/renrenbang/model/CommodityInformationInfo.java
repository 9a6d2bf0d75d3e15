/*
 * Holds a store's goods as a list of read-only rows; the list is whatever the reply supplied and
 * stays null when the key is missing.
 */
package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Goods of one store. pic is text holding a JSON array of {id, src} pictures.
 */
public class CommodityInformationInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        /**
         * The field keeps the picture array as a string, so it needs its own parse before pictures
         * can be shown.
         */
        private String pic;
        private String title;
        private String desc;
        private String present;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPresent() {
            return present;
        }
    }
}
