package com.alteto.zjh.renrenbang.model;

/**
 * Address row as read by the (unused) AddressAdapter: name, phone ("moblie", as sent) and address.
 */
public class AddAddressInfo extends SimpleInfo {

    public static class InfoBean {
        private String user_name;
        private String moblie;
        private String address_detail;

        public String getUser_name() {
            return user_name;
        }

        public String getMoblie() {
            return moblie;
        }

        public String getAddress_detail() {
            return address_detail;
        }
    }
}
