package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Help-type list for the home menu: each type has an id (sent as "types"), a name and two icon paths.
 */
public class TypesInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private int id;
        private String c_name;
        private String avatar;
        private String pic;

        public int getId() {
            return id;
        }

        public String getC_name() {
            return c_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPic() {
            return pic;
        }
    }
}
