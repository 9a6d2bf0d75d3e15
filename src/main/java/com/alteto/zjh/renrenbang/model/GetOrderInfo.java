package com.alteto.zjh.renrenbang.model;

/**
 * Reply to placing an order from the cart; only the code is read.
 */
public class GetOrderInfo extends SimpleInfo {
}
