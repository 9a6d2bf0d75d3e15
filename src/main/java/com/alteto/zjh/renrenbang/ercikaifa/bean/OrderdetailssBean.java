/*
 * Reads one order as a single DataBean with its numbers, buyer contact fields, payment state and
 * courier key, plus a list of goods lines. Each FuBean keeps its quantity and money as text and
 * reaches the goods through two nested objects. So a goods name sits at fu, then getGoods, then
 * getGoods again, then getGoods_name. msg is kept beside data at the top level.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of order/getOrderOne as read by the order-detail screen.
 */
public class OrderdetailssBean {

    private String msg;
    /**
     * A single object. If the reply has no data, getData returns null.
     */
    private DataBean data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One order. order_on is the tracking number, transfer_com the courier key;
     * zhifu_state as in WholeBean. fu is non-empty in a reply.
     */
    public static class DataBean {

        private String order_sn;
        private String order_on;
        private String createtime;
        private String user_name;
        private String user_phone;
        private String user_address;
        /**
         * An int, so a reply without it reads as 0, which is the to-pay state on WholeBean's
         * scale.
         */
        private int zhifu_state;
        /**
         * This is a key, not a courier code. The courier code comes back in KuaidiBean's com once
         * the key has been looked up.
         */
        private String transfer_com;
        private List<FuBean> fu;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public String getOrder_on() {
            return order_on;
        }

        public void setOrder_on(String order_on) {
            this.order_on = order_on;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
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

        public int getZhifu_state() {
            return zhifu_state;
        }

        public void setZhifu_state(int zhifu_state) {
            this.zhifu_state = zhifu_state;
        }

        public String getTransfer_com() {
            return transfer_com;
        }

        public void setTransfer_com(String transfer_com) {
            this.transfer_com = transfer_com;
        }

        public List<FuBean> getFu() {
            return fu;
        }

        public void setFu(List<FuBean> fu) {
            this.fu = fu;
        }

        /**
         * One goods line. Here goods is an object, not a list as in WholeBean.
         */
        public static class FuBean {

            /**
             * Both the quantity and the money are text. Values such as "2" and "9.90" must be
             * parsed before any arithmetic.
             */
            private String goods_num;
            private String goods_money;
            /**
             * One object whose own goods field holds the name and path, so two getGoods calls are
             * needed. Reading it as a list, as WholeBean does, would not match this shape.
             */
            private GoodsBean goods;

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_money() {
                return goods_money;
            }

            public void setGoods_money(String goods_money) {
                this.goods_money = goods_money;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            public void setGoods(GoodsBean goods) {
                this.goods = goods;
            }

            public static class GoodsBean {

                /**
                 * The inner object that holds the goods' name and picture path. It is null until
                 * set.
                 */
                private GoodsBeanX goods;

                public GoodsBeanX getGoods() {
                    return goods;
                }

                public void setGoods(GoodsBeanX goods) {
                    this.goods = goods;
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
            }
        }
    }
}
