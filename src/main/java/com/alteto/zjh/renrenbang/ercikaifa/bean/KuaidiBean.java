package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * Reply of Order/kuaidi: the courier code for an order's transfer_com key.
 */
public class KuaidiBean {

    private String com;

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }
}
