package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

/**
 * Reply of check/getBanner: the banner pictures of a shop (absolute URLs).
 */
public class BannerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
