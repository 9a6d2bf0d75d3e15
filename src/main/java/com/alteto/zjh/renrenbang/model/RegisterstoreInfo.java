package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the store registration: code 0 is success, msg says what happened.
 */
public class RegisterstoreInfo extends SimpleInfo {
}
