/*
 * Holds the store-list reply as Gson fills it: SimpleInfo's code and message, plus a list of
 * InfoBean rows under info. Each row is read only through getters, and unlike the cart and request
 * rows it is not Parcelable.
 */
package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Store list: each store has an id, title, picture path, business, address and a star count.
 */
public class ShopmsgInfo extends SimpleInfo {
    /**
     * Null when the reply has no info key.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String title;
        private String pic;
        private String camp;
        private String address;
        private int star;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPic() {
            return pic;
        }

        public String getCamp() {
            return camp;
        }

        public String getAddress() {
            return address;
        }

        public int getStar() {
            return star;
        }
    }
}
