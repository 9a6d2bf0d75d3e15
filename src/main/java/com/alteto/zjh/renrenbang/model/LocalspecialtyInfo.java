/*
 * Plain data holder for a response that has a code, a has_check value and an optional nested
 * InfoBean record. It only stores and returns values, with no validation or conversion. The fields
 * have no serialization annotations. A name-based mapper such as Gson would therefore match keys
 * to the exact field names, underscores included, and renaming a field changes which key fills it.
 */
package com.alteto.zjh.renrenbang.model;

public class LocalspecialtyInfo {

    /**
     * Primitive ints default to 0, so a missing code or has_check looks the same as a 0 that was
     * actually sent.
     */
    private int code;
    /**
     * This is null until it is set or filled, so callers must check getInfo() before reading its
     * fields.
     */
    private InfoBean info;
    private int has_check;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getHas_check() {
        return has_check;
    }

    public void setHas_check(int has_check) {
        this.has_check = has_check;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * A static nested class, so it can be created and filled without an outer LocalspecialtyInfo
     * instance.
     */
    public static class InfoBean {

        /**
         * Ids are ints, limited to 2147483647; a larger incoming id would not fit.
         */
        private int check_id;
        private int user_id;
        private String check_name;
        private String check_phone;
        private String check_shenfenz;
        /**
         * Money amounts are stored as strings, so callers must parse them and handle empty, null
         * or non-numeric text themselves. No arithmetic happens in this class.
         */
        private String check_yu_money;
        private String check_ssq;
        private String check_address;
        private String check_yingye_path;
        /**
         * Each path has a separate preview path, and nothing here keeps the two in step, so set
         * both when one changes.
         */
        private String check_yingye_preview_path;
        /**
         * check_state holds a number and check_state_name holds text for it. They are set
         * independently and can disagree.
         */
        private int check_state;
        private String check_jianjie;
        private String check_username;
        private String check_wei;
        private String check_zhi;
        private String check_money;
        /**
         * createtime is a 32-bit int; the class neither states its unit nor converts it.
         */
        private int createtime;
        /**
         * shen_state is a separate int from check_state and is not derived from it.
         */
        private int shen_state;
        private String check_state_name;
        private String check_path;
        private String check_preview_path;

        /**
         * The accessors below are plain get/set pairs; the setters accept any value, null
         * included, and overwrite without checks.
         */
        public String getCheck_state_name() {
            return check_state_name;
        }

        public void setCheck_state_name(String check_state_name) {
            this.check_state_name = check_state_name;
        }

        public int getCheck_id() {
            return check_id;
        }

        public void setCheck_id(int check_id) {
            this.check_id = check_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getCheck_name() {
            return check_name;
        }

        public void setCheck_name(String check_name) {
            this.check_name = check_name;
        }

        public String getCheck_path() {
            return check_path;
        }

        public void setCheck_path(String check_path) {
            this.check_path = check_path;
        }

        public String getCheck_phone() {
            return check_phone;
        }

        public void setCheck_phone(String check_phone) {
            this.check_phone = check_phone;
        }

        public String getCheck_jianjie() {
            return check_jianjie;
        }

        public void setCheck_jianjie(String check_jianjie) {
            this.check_jianjie = check_jianjie;
        }

        public String getCheck_username() {
            return check_username;
        }

        public void setCheck_username(String check_username) {
            this.check_username = check_username;
        }

        public String getCheck_shenfenz() {
            return check_shenfenz;
        }

        public void setCheck_shenfenz(String check_shenfenz) {
            this.check_shenfenz = check_shenfenz;
        }

        public String getCheck_wei() {
            return check_wei;
        }

        public void setCheck_wei(String check_wei) {
            this.check_wei = check_wei;
        }

        public String getCheck_zhi() {
            return check_zhi;
        }

        public void setCheck_zhi(String check_zhi) {
            this.check_zhi = check_zhi;
        }

        public String getCheck_yu_money() {
            return check_yu_money;
        }

        public void setCheck_yu_money(String check_yu_money) {
            this.check_yu_money = check_yu_money;
        }

        public String getCheck_money() {
            return check_money;
        }

        public void setCheck_money(String check_money) {
            this.check_money = check_money;
        }

        public String getCheck_ssq() {
            return check_ssq;
        }

        public void setCheck_ssq(String check_ssq) {
            this.check_ssq = check_ssq;
        }

        public String getCheck_address() {
            return check_address;
        }

        public void setCheck_address(String check_address) {
            this.check_address = check_address;
        }

        public String getCheck_yingye_path() {
            return check_yingye_path;
        }

        public void setCheck_yingye_path(String check_yingye_path) {
            this.check_yingye_path = check_yingye_path;
        }

        public int getCheck_state() {
            return check_state;
        }

        public void setCheck_state(int check_state) {
            this.check_state = check_state;
        }

        public int getCreatetime() {
            return createtime;
        }

        public void setCreatetime(int createtime) {
            this.createtime = createtime;
        }

        public int getShen_state() {
            return shen_state;
        }

        public void setShen_state(int shen_state) {
            this.shen_state = shen_state;
        }

        public String getCheck_yingye_preview_path() {
            return check_yingye_preview_path;
        }

        public void setCheck_yingye_preview_path(String check_yingye_preview_path) {
            this.check_yingye_preview_path = check_yingye_preview_path;
        }

        public String getCheck_preview_path() {
            return check_preview_path;
        }

        public void setCheck_preview_path(String check_preview_path) {
            this.check_preview_path = check_preview_path;
        }
    }
}
