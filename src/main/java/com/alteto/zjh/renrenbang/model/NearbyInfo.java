package com.alteto.zjh.renrenbang.model;

import java.util.List;

/**
 * People near the user, kept as parsed JSON: the follow tab reads each row's nick_name, the other
 * screen only counts the rows.
 */
public class NearbyInfo extends SimpleInfo {
    private List<Object> info;

    public List<Object> getInfo() {
        return info;
    }
}
