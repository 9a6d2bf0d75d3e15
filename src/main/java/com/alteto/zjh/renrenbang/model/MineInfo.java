package com.alteto.zjh.renrenbang.model;

/**
 * The user's profile for the "me" tab: avatar path, nickname, specialty-shop state and store certification.
 */
public class MineInfo extends SimpleInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        /** 0 not applied, 1 under review, 2 approved, 3 rejected. */
        private int tutecan_state;
        private String avatar;
        private String nick_name;
        /** "-1" no store, "1" approved, "2" application rejected. */
        private String is_certification;

        public int getTutecan_state() {
            return tutecan_state;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getIs_certification() {
            return is_certification;
        }
    }
}
