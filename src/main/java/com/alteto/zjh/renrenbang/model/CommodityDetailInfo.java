/*
 * Gson-style bean for one goods item: the inherited status part plus an InfoBean of an id and text
 * fields, readable only through getters.
 */
package com.alteto.zjh.renrenbang.model;

/**
 * One store goods item in detail. pic is text holding a JSON array of {id, src} pictures.
 */
public class CommodityDetailInfo extends SimpleInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String title;
        private String desc;
        /**
         * pic is stored raw, so turning it into a picture list needs a second JSON parse by
         * whoever reads it.
         */
        private String pic;
        /**
         * original, present, num, size and weight are all text, so any arithmetic on them needs
         * conversion first.
         */
        private String original;
        private String present;
        private String num;
        private String size;
        private String weight;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getPic() {
            return pic;
        }

        public String getOriginal() {
            return original;
        }

        public String getPresent() {
            return present;
        }

        public String getNum() {
            return num;
        }

        public String getSize() {
            return size;
        }

        public String getWeight() {
            return weight;
        }
    }
}
