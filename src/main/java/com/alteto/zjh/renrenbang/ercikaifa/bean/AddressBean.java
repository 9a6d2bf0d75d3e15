/*
 * Holds the address list of one reply as a list of DataBean rows. The outer class only wraps that
 * list, and each row is a plain holder whose getters and setters read and write its fields
 * directly, with no checks and no copies.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of address/getAddress: the user's mall addresses.
 */
public class AddressBean {

    /**
     * Null until set. The getter hands back this same list object, so a change made through it
     * changes the bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One address; passed between screens as an Intent extra. is_state 1 marks the default.
     */
    public static class DataBean implements Serializable {

        /**
         * All six fields are String or int, and both types are serializable, which lets a row
         * travel as an extra. A field of a non-serializable type would make writing the row fail.
         */
        private String address_id;
        private String address_name;
        private String address_phone;
        private String address_ssq;
        private String address_address;
        /**
         * An int, so a reply without it leaves 0, and 0 does not mark the default.
         */
        private int is_state;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getAddress_name() {
            return address_name;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public String getAddress_phone() {
            return address_phone;
        }

        public void setAddress_phone(String address_phone) {
            this.address_phone = address_phone;
        }

        public String getAddress_ssq() {
            return address_ssq;
        }

        public void setAddress_ssq(String address_ssq) {
            this.address_ssq = address_ssq;
        }

        public String getAddress_address() {
            return address_address;
        }

        public void setAddress_address(String address_address) {
            this.address_address = address_address;
        }

        public int getIs_state() {
            return is_state;
        }

        public void setIs_state(int is_state) {
            this.is_state = is_state;
        }
    }
}
