/*
 * Pairs two strings, city and stringlist, both given to the constructor; either can be replaced
 * later through its setter, and neither is checked for null or emptiness.
 */
package com.alteto.zjh.renrenbang.ercikaifa.bean;

public class cityBean {
    private String city;
    private String stringlist;

    public cityBean(String city, String stringlist) {
        this.city = city;
        this.stringlist = stringlist;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getStringlist() {
        return stringlist;
    }

    public void setStringlist(String stringlist) {
        this.stringlist = stringlist;
    }
}
