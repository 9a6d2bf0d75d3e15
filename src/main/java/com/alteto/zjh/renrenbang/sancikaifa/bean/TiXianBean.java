package com.alteto.zjh.renrenbang.sancikaifa.bean;

/**
 * One withdrawal record (User/withdrawInfo): the amount, when it was asked for and its state
 * (0 pending, 1 approved, 2 rejected).
 */
public class TiXianBean {

    private String ti_money;
    private String createtime;
    private String state;

    public String getTi_money() {
        return ti_money;
    }

    public void setTi_money(String ti_money) {
        this.ti_money = ti_money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
