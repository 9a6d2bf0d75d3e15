/*
 * Holds the getUserInfo payload as four String fields, each with a plain getter and setter.
 */
package com.alteto.zjh.renrenbang.sancikaifa.bean;

public class UserInfoBean {

    /**
     * check_money : 0.00
     * check_yu_money : 0.00
     * withdraw_money : 0.00
     */

    private String nick_name;
    /**
     * The amounts stay strings in the form shown above, such as 0.00, so no numeric parsing or
     * rounding happens in this class.
     */
    private String check_money;
    private String check_yu_money;
    private String withdraw_money;

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getCheck_money() {
        return check_money;
    }

    public void setCheck_money(String check_money) {
        this.check_money = check_money;
    }

    public String getCheck_yu_money() {
        return check_yu_money;
    }

    public void setCheck_yu_money(String check_yu_money) {
        this.check_yu_money = check_yu_money;
    }

    public String getWithdraw_money() {
        return withdraw_money;
    }

    public void setWithdraw_money(String withdraw_money) {
        this.withdraw_money = withdraw_money;
    }
}
