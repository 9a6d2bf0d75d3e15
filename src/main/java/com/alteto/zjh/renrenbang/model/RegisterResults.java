package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the registration code request: code 0 sent, code 1 the mobile is already registered.
 */
public class RegisterResults extends SimpleInfo {
}
