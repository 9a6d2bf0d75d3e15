package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the password reset: code 0 is success, msg is shown either way.
 */
public class ForgetPswResults extends SimpleInfo {
}
