package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * Shop income reply (UserCheck/checkOrderShou); only its message is shown.
 */
public class FundmangementBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
