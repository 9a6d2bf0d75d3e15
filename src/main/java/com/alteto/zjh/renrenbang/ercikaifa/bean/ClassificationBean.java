/*
 * Models a two-level reply. The outer list holds one DataBean per category, each category holds
 * its GoodsBean rows, and each row carries a single GuigeBean for its spec. Reaching a price goes
 * through data, then getGoods, then getGuige, then getGoods_money, and a null at any level stops
 * that path. The classes hold only fields with plain getters and setters and do no checks.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of goods/checkFen: a shop's goods grouped by goods category.
 */
public class ClassificationBean {

    /**
     * Null until set. The getter returns this list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category (fen_name) with its goods.
     */
    public static class DataBean {

        private String fen_name;
        /**
         * The goods of this category. A null here is not the same as an empty list, and only the
         * empty list can be looped over without a null check.
         */
        private List<GoodsBean> goods;

        public String getFen_name() {
            return fen_name;
        }

        public void setFen_name(String fen_name) {
            this.fen_name = fen_name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * One goods row. guige is its first spec and is never null in a reply.
         */
        public static class GoodsBean {

            private String goods_id;
            private String check_id;
            private String goods_name;
            private String goods_jianjie;
            private String goods_path;
            /**
             * A single object, not a list, so it holds only one spec. In CommoditydetailsBean,
             * guige is instead a list of every spec.
             */
            private GuigeBean guige;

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

            public GuigeBean getGuige() {
                return guige;
            }

            public void setGuige(GuigeBean guige) {
                this.guige = guige;
            }

            public static class GuigeBean {

                /**
                 * Both the id and the price are text here, while CommoditydetailsBean keeps its
                 * spec id as an int. Turning the price into a number needs a parse, and the parse
                 * throws on non-numeric text.
                 */
                private String id;
                private String goods_money;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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
}
