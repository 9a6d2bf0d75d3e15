package com.alteto.zjh.renrenbang.sancikaifa.bean;

/**
 * Envelope of every IRequest reply: {"code":"201","msg":"...","info":...}. code is text; callers
 * compare it with "201" (success) and "202" (refused), and info is the payload.
 */
public class Result<T> {

    private String code;
    private String msg;
    private T info;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getInfo() {
        return info;
    }
}
