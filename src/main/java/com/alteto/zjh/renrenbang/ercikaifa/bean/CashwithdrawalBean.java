package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * Withdrawal-record reply; only its message is shown.
 */
public class CashwithdrawalBean {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
