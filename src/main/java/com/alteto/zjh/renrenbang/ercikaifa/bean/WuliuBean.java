/*
 * Holds a tracking reply as plain mutable fields: a name string plus a list of DataBean events,
 * each pairing a context text with a time string. Nothing is validated, sorted or parsed here.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of Order/wuliu: the courier's display name and the tracking events, newest first.
 */
public class WuliuBean {

    private String name;
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tracking event.
     */
    public static class DataBean {

        private String context;
        /**
         * time is kept as the raw text received, so any ordering or date comparison needs parsing
         * by the reader.
         */
        private String time;

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
