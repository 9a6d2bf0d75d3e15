package com.alteto.zjh.renrenbang.model;

/**
 * Reply to ordering a specialty post: code 0 carries the new order number in info.
 */
public class NeedorderInfo extends SimpleInfo {
    private String info;

    public String getInfo() {
        return info;
    }
}
