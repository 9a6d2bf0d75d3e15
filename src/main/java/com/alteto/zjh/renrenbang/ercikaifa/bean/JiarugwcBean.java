package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * Plain reply of the mall's write requests (cart, address, order state, review, withdraw).
 * code is text: "201" succeeded, "202" failed.
 */
public class JiarugwcBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
