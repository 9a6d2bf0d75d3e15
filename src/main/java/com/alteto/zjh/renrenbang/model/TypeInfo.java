package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Goods-type list offered when putting goods on the shelf; each row shows its name.
 */
public class TypeInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String c_name;

        public String getC_name() {
            return c_name;
        }
    }
}
