package com.alteto.zjh.renrenbang.model;

/**
 * Reply to an image upload (part "resource"): info is the stored path of the picture.
 */
public class FileuploadInfo extends SimpleInfo {
    private String info;

    public String getInfo() {
        return info;
    }
}
