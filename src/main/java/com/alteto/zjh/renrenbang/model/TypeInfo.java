package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Goods-type list offered when putting goods on the shelf; each row shows its name, and the picked
 * row's id goes up with the goods.
 */
public class TypeInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String c_name;

        public int getId() {
            return id;
        }

        public String getC_name() {
            return c_name;
        }
    }
}
