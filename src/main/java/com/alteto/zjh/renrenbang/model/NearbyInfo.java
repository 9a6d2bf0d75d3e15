package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * People near the user. The screens only count the rows, so they are kept as parsed JSON.
 */
public class NearbyInfo extends SimpleInfo {
    private List<Object> info;

    public List<Object> getInfo() {
        return info;
    }
}
