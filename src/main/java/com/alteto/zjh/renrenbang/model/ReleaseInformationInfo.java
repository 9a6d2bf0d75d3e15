package com.alteto.zjh.renrenbang.model;

/**
 * Reply to publishing a help request: code 0 is success, otherwise msg says why.
 */
public class ReleaseInformationInfo extends SimpleInfo {
}
