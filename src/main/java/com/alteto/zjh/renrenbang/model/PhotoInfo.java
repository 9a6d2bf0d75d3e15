package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the profile photo upload: info is the stored path of the picture.
 */
public class PhotoInfo extends SimpleInfo {
    private String info;

    public String getInfo() {
        return info;
    }
}
