package com.alteto.zjh.renrenbang.model;

/**
 * Reply to taking a help request: code 0 carries the new order number in info.
 */
public class OrdernumInfo extends SimpleInfo {
    private String info;

    public String getInfo() {
        return info;
    }
}
