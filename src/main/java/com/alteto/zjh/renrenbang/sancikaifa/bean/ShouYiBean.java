package com.alteto.zjh.renrenbang.sancikaifa.bean;

/**
 * One income row of the user's specialty shop (api/User/checkShou): the paid order's serial
 * number, when it was credited and the amount as text.
 */
public class ShouYiBean {

    private String order_sn;
    private String createtime;
    private String money;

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

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
