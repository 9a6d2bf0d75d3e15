package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * Posts ("dynamics") near the user; each row shows its author's nickname.
 */
public class DynamicInfo extends SimpleInfo {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String nick_name;

        public String getNick_name() {
            return nick_name;
        }
    }
}
