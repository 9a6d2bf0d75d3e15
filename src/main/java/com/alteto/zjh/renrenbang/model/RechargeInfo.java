package com.alteto.zjh.renrenbang.model;

/**
 * Reply to a wallet recharge: code 0 carries the text to show in info.
 */
public class RechargeInfo extends SimpleInfo {
    private String info;

    public String getInfo() {
        return info;
    }
}
