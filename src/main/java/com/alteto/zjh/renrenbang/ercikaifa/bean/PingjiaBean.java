package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of goods/goodsPing: one page of a goods' reviews.
 */
public class PingjiaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One review. createtime is a number (the screen formats it as a date).
     */
    public static class DataBean {

        private String ping_text;
        private int createtime;

        public String getPing_text() {
            return ping_text;
        }

        public void setPing_text(String ping_text) {
            this.ping_text = ping_text;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }
    }
}
