/*
 * Describes a single goods, held as one DataBean under data rather than as a list. goods_path is
 * one string, goods_path1 a list of strings and goods_path2 one more string. guige lists the
 * specs, each with its own id, label and price. The classes only store fields and expose plain
 * getters and setters.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of goods/getGoodsOne: one goods with its pictures and specs.
 */
public class CommoditydetailsBean {

    /**
     * A single object, not a list, and null until set.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * goods_path1 and guige are non-empty lists in a reply.
     */
    public static class DataBean {

        private String goods_name;
        private String goods_jianjie;
        /**
         * Kept as text, so any count in it must be parsed before arithmetic.
         */
        private String xiaoliang;
        private String goods_path;
        private List<String> goods_path1;
        private String goods_path2;
        /**
         * A reply gives a non-empty list, so index 0 can be read there. A bean built by hand
         * starts with null here.
         */
        private List<GuigeBean> guige;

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

        public String getXiaoliang() {
            return xiaoliang;
        }

        public void setXiaoliang(String xiaoliang) {
            this.xiaoliang = xiaoliang;
        }

        public String getGoods_path() {
            return goods_path;
        }

        public void setGoods_path(String goods_path) {
            this.goods_path = goods_path;
        }

        public List<String> getGoods_path1() {
            return goods_path1;
        }

        public void setGoods_path1(List<String> goods_path1) {
            this.goods_path1 = goods_path1;
        }

        public String getGoods_path2() {
            return goods_path2;
        }

        public void setGoods_path2(String goods_path2) {
            this.goods_path2 = goods_path2;
        }

        public List<GuigeBean> getGuige() {
            return guige;
        }

        public void setGuige(List<GuigeBean> guige) {
            this.guige = guige;
        }

        /**
         * One spec: its id, label and price (numeric text).
         */
        public static class GuigeBean {

            /**
             * An int here, unlike the text ids in the other spec classes. Sending it as a text
             * parameter needs a conversion such as String.valueOf.
             */
            private int id;
            private String goods_guige;
            /**
             * Text, such as "12.50". Double.parseDouble gives 12.5 from it, and text that is not a
             * number throws NumberFormatException.
             */
            private String goods_money;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoods_guige() {
                return goods_guige;
            }

            public void setGoods_guige(String goods_guige) {
                this.goods_guige = goods_guige;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }
        }
    }
}
