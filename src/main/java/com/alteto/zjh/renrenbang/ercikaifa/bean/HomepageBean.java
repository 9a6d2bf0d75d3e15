/*
 * Wraps one page of goods rows. Each row keeps its id, name and one picture path, plus a GuigeBean
 * that carries just the price. The classes do no work beyond plain getters and setters.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of goods/goods: one page of a shop's goods.
 */
public class HomepageBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One goods row. guige is its first spec and is never null in a reply.
     */
    public static class DataBean {

        private String goods_id;
        private String goods_name;
        private String goods_path;
        /**
         * One object that holds only goods_money, so a row offers one price. No spec id is kept
         * here, unlike ClassificationBean.
         */
        private GuigeBean guige;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_path() {
            return goods_path;
        }

        public void setGoods_path(String goods_path) {
            this.goods_path = goods_path;
        }

        public GuigeBean getGuige() {
            return guige;
        }

        public void setGuige(GuigeBean guige) {
            this.guige = guige;
        }

        public static class GuigeBean {

            /**
             * Text, so it has to be parsed to a number before any sum.
             */
            private String goods_money;

            public String getGoods_money() {
                return goods_money;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }
        }
    }
}
