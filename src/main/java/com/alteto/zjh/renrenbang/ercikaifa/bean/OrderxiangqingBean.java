/*
 * Reads an order as a summary: order id and number, total money, item count, buyer contact fields
 * and goods lines. Each FuBean holds a quantity and a GoodsBean that pairs the goods' name and
 * picture with its spec price. So a line's price is found at fu, then getGoods, then getGuige,
 * then getGoods_money. No msg and no payment state are kept here; OrderdetailssBean holds those.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of order/getOrderOne as read by the order-confirmation screen (same
 * reply as OrderdetailssBean, other fields).
 */
public class OrderxiangqingBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One order: its total (money), item count (num) and delivery address.
     */
    public static class DataBean {

        /**
         * Only this order bean and WholeBean keep order_id next to order_sn. OrderdetailssBean has
         * the number only.
         */
        private String order_id;
        private String order_sn;
        /**
         * Text, such as "25.80", so parse it before arithmetic. It is kept apart from the per-line
         * prices, and nothing in this class adds those up or checks them against it.
         */
        private String money;
        /**
         * Also text. Integer.parseInt("3") gives 3, and non-numeric text throws
         * NumberFormatException.
         */
        private String num;
        private String user_name;
        private String user_phone;
        private String user_address;
        /**
         * Null until set, so check it before looping over the lines.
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

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public List<FuBean> getFu() {
            return fu;
        }

        public void setFu(List<FuBean> fu) {
            this.fu = fu;
        }

        /**
         * One goods line: its quantity, and goods holds the goods and its spec.
         */
        public static class FuBean {

            private String goods_num;
            /**
             * A single object, as in OrderdetailssBean, but here it also carries guige.
             */
            private GoodsBean goods;

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public static class GoodsBean {

                private GoodsBeanX goods;
                /**
                 * Only the spec's price is mapped here. WholeBean's spec also has goods_guige.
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

                public static class GoodsBeanX {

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

                public static class GuigeBean {

                    /**
                     * Text, unlike ShoppingCartBean's double price, so it needs parsing; "9.90"
                     * becomes 9.9.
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
    }
}
