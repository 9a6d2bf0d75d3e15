/*
 * Holds a product name that is set when the object is built and can be read or replaced through
 * the getter and setter.
 */
package com.alteto.zjh.renrenbang.entity;

public class ProInfo {
    private String proName;
    public ProInfo(String proName , String proId) {
        this.proName = proName;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }
}
