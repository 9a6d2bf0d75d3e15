/*
 * Holds a page of orders as a list of DataBean rows, each with its goods lines. A line's goods is
 * a list of GoodsBean, and each GoodsBean pairs a GoodsBeanX for the name and picture with a
 * GuigeBean for the spec label and price. So the first goods' name is found at fu, then
 * getGoods().get(0), then getGoods, then getGoods_name. The outer WholeBean is not Serializable,
 * so only a DataBean row and what it holds can be put in an Intent.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of Order/order: one page of the user's orders. The rows are passed between
 * screens as Intent extras, so every nested class is Serializable.
 */
public class WholeBean {

    /**
     * Null until set, and returned as the same list object.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order. zhifu_state: 0 to pay, 1 to ship, 2 to receive, 3 done, 4 after-sale.
     */
    public static class DataBean implements Serializable {

        /**
         * Text, so compare it with equals.
         */
        private String order_id;
        private String order_sn;
        /**
         * A String here, while PingjiaBean keeps its time as an int. No formatting happens in this
         * class.
         */
        private String createtime;
        /**
         * An int, so a missing value reads as 0, which the scale above counts as waiting for
         * payment.
         */
        private int zhifu_state;
        /**
         * Serializing a DataBean writes this list too, so the list object itself must be
         * Serializable, as java.util.ArrayList is. Otherwise writing throws
         * NotSerializableException.
         */
        private List<FuBean> fu;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public int getZhifu_state() {
            return zhifu_state;
        }

        public void setZhifu_state(int zhifu_state) {
            this.zhifu_state = zhifu_state;
        }

        public List<FuBean> getFu() {
            return fu;
        }

        public void setFu(List<FuBean> fu) {
            this.fu = fu;
        }

        /**
         * One goods line of an order; goods is a non-empty list in a reply.
         */
        public static class FuBean implements Serializable {

            private String goods_num;
            /**
             * A list here, unlike the single object in OrderdetailssBean and OrderxiangqingBean. A
             * reply gives a non-empty list, so get(0) works there, but a line built by hand starts
             * with null.
             */
            private List<GoodsBean> goods;

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public List<GoodsBean> getGoods() {
                return goods;
            }

            public void setGoods(List<GoodsBean> goods) {
                this.goods = goods;
            }

            public static class GoodsBean implements Serializable {

                private GoodsBeanX goods;
                /**
                 * Every class nested here implements Serializable. A non-serializable type in
                 * either field would make the whole order row fail to serialize.
                 */
                private GuigeBean guige;

                public GoodsBeanX getGoods() {
                    return goods;
                }

                public void setGoods(GoodsBeanX goods) {
                    this.goods = goods;
                }

                public GuigeBean getGuige() {
                    return guige;
                }

                public void setGuige(GuigeBean guige) {
                    this.guige = guige;
                }

                public static class GoodsBeanX implements Serializable {

                    private String goods_name;
                    private String goods_path;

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
                }

                public static class GuigeBean implements Serializable {

                    private String goods_guige;
                    /**
                     * Text, such as "9.90", which must be parsed before any total because this
                     * bean keeps no numeric copy.
                     */
                    private String goods_money;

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
    }
}
