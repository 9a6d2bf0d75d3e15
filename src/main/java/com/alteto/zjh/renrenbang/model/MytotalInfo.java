package com.alteto.zjh.renrenbang.model;

/**
 * The user's totals for the "me" tab: turnover, today's turnover and orders, and the wallet balance.
 */
public class MytotalInfo extends SimpleInfo {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String total;
        private String todaymoney;
        private int todayorder;
        private String money;

        public String getTotal() {
            return total;
        }

        public String getTodaymoney() {
            return todaymoney;
        }

        public int getTodayorder() {
            return todayorder;
        }

        public String getMoney() {
            return money;
        }
    }
}
