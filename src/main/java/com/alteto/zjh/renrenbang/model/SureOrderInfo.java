package com.alteto.zjh.renrenbang.model;

/**
 * One cart line of an order, filled from the ticked lines and sent as JSON in "g_id".
 */
public class SureOrderInfo {
    private String id;
    private String desc;
    private String num;
    private String present;
    private String title;

    public void setId(String id) {
        this.id = id;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPresent(String present) {
        this.present = present;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
