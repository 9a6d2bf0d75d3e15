package com.alteto.zjh.renrenbang.model;

/**
 * Reply that carries only a code (0 is success) and a message.
 */
public class SimpleInfo extends BaseModel {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
