package com.alteto.zjh.renrenbang.model;

/**
 * Reply to adding goods to the cart: code 0 is success, msg says what happened.
 */
public class AddCommodityInfo extends SimpleInfo {
}
