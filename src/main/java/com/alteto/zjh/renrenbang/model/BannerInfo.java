package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Banner list for the home and shop tabs: each row has an id and pic, an absolute image URL loaded as is.
 */
public class BannerInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String pic;

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }
    }
}
