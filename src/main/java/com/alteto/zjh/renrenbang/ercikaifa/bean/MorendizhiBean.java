package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * Reply of address/sMoAddress and address/delAddress; only its message is shown.
 */
public class MorendizhiBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
