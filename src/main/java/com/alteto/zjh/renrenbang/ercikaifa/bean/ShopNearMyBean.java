/*
 * Holds a response made of a code, a message, an error code and a list of DataBean records, each
 * with check_ fields, two times and state numbers. Values move in and out only through plain
 * getters and setters that keep references as given, so nothing is checked, copied or converted on
 * the way.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

import java.util.List;

public class ShopNearMyBean {

    /**
     * code, msg and errorCode are all strings, so callers compare them as text; each stays null
     * until its setter is called.
     */
    private String code;
    private String msg;
    private String errorCode;
    /**
     * Null until setData runs; getData hands back this same list object, so changes made through
     * it show here too.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so each record can be built without an outer ShopNearMyBean; it matches
     * ShopmsgBean.DataBean except that its times are strings and it has no check_preview_path.
     */
    public static class DataBean {

        /**
         * The id fields and the three state numbers are ints, which read as 0 when never set, so a
         * 0 cannot be told apart from a missing value.
         */
        private int check_id;
        private int user_id;
        private String check_name;
        /**
         * check_path, check_yingye_path and the other strings accept any text, null included;
         * nothing here checks their form.
         */
        private String check_path;
        private String check_phone;
        private String check_jianjie;
        private String check_username;
        private String check_shenfenz;
        private String check_wei;
        private String check_zhi;
        /**
         * Both money fields are strings, so any sum or comparison by size needs them parsed first.
         */
        private String check_yu_money;
        private String check_money;
        private String check_ssq;
        private String check_address;
        private String check_yingye_path;
        /**
         * check_state, shen_state and state are separate ints; no range or link between them is
         * enforced here.
         */
        private int check_state;
        /**
         * Times are plain strings here, with no format checked or parsed.
         */
        private String createtime;
        private String updatetime;
        private int shen_state;
        private int state;

        /**
         * Each getter returns its field unchanged and each setter overwrites it, so the last value
         * set wins and the field types are all the checking there is.
         */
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

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getShen_state() {
            return shen_state;
        }

        public void setShen_state(int shen_state) {
            this.shen_state = shen_state;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
