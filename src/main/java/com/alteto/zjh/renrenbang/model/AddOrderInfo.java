package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the second (uncalled) declaration of placing an order; nothing reads it beyond code and msg.
 */
public class AddOrderInfo extends SimpleInfo {
}
