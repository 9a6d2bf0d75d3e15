package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the Alipay order call: info is the signed order string handed to PayTask.payV2.
 */
public class PayInfo extends SimpleInfo {
    private String info;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
