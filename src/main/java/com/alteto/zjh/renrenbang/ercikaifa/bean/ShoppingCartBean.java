/*
 * Holds the cart reply as a list of lines. Each line pairs a GoodsBean with a GuigeBean and keeps
 * its quantity and availability state. Unlike the other beans, the price is a double and the
 * quantity an int, so a line total is goods_num times goods_money with no parsing. GoodsBean also
 * carries a selection flag that the screen sets itself.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of Order/getGou: the user's cart lines in the current shop.
 */
public class ShoppingCartBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cart line. xia_state 0 = can be bought, 1 = off the shelf or out of stock.
     */
    public static class DataBean {

        /**
         * The cart line's own id, a separate field from goods_id and from guige's id.
         */
        private String id;
        /**
         * An int. With goods_num 3 and a goods_money of 12.5 in guige, the line total is 3 * 12.5
         * = 37.5.
         */
        private int goods_num;
        /**
         * Defaults to 0, the buyable value, when the reply leaves it out.
         */
        private int xia_state;
        private GoodsBean goods;
        private GuigeBean guige;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getGoods_num() {
            return goods_num;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public int getXia_state() {
            return xia_state;
        }

        public void setXia_state(int xia_state) {
            this.xia_state = xia_state;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public GuigeBean getGuige() {
            return guige;
        }

        public void setGuige(GuigeBean guige) {
            this.guige = guige;
        }

        /**
         * The goods of a line. ischecked is the screen's own tick, not sent by the server.
         */
        public static class GoodsBean {

            private String goods_id;
            private String goods_name;
            private String goods_path;
            /**
             * Starts false on every newly built bean, so each line is unticked until
             * setIschecked(true) is called.
             */
            private boolean ischecked;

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

            public boolean isIschecked() {
                return ischecked;
            }

            public void setIschecked(boolean ischecked) {
                this.ischecked = ischecked;
            }
        }

        /**
         * The spec of a line; goods_money is a number, as the screen multiplies it.
         */
        public static class GuigeBean {

            private String id;
            private String goods_guige;
            /**
             * A double, so sums of prices can carry binary rounding error; 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double goods_money;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getGoods_guige() {
                return goods_guige;
            }

            public void setGoods_guige(String goods_guige) {
                this.goods_guige = goods_guige;
            }

            public double getGoods_money() {
                return goods_money;
            }

            public void setGoods_money(double goods_money) {
                this.goods_money = goods_money;
            }
        }
    }
}
