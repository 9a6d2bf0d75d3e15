/*
 * Holds a search reply as a list of goods rows. Each row has an id, a check_id, a name, a
 * goods_jianjie text, a picture path and the first spec's id. Nothing in a row carries a price.
 * The class does nothing beyond plain getters and setters.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of goods/goodsSou: goods of a shop whose name matches the search.
 */
public class SearchBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods row. Unlike HomepageBean, guige here is the id of the first spec, as text.
     */
    public static class DataBean {

        private String goods_id;
        private String check_id;
        private String goods_name;
        private String goods_jianjie;
        private String goods_path;
        /**
         * A String id here, not an object. Code that handles rows of this bean and of
         * ClassificationBean alike must read ClassificationBean's id through its GuigeBean, with
         * getGuige().getId(). Reading that spec object in place of the string would not match.
         */
        private String guige;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getCheck_id() {
            return check_id;
        }

        public void setCheck_id(String check_id) {
            this.check_id = check_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_jianjie() {
            return goods_jianjie;
        }

        public void setGoods_jianjie(String goods_jianjie) {
            this.goods_jianjie = goods_jianjie;
        }

        public String getGoods_path() {
            return goods_path;
        }

        public void setGoods_path(String goods_path) {
            this.goods_path = goods_path;
        }

        public String getGuige() {
            return guige;
        }

        public void setGuige(String guige) {
            this.guige = guige;
        }
    }
}
