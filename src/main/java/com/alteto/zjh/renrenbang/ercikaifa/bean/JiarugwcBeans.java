package com.alteto.zjh.renrenbang.ercikaifa.bean;

/**
 * Reply of Order/orderAdd. On code "201" data holds the new order's id; on "202" the
 * user has no address yet.
 */
public class JiarugwcBeans {

    private String code;
    private String msg;
    private String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
