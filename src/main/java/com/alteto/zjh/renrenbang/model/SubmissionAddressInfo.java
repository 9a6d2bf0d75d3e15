package com.alteto.zjh.renrenbang.model;

/**
 * Reply to adding an address: code 0 shows msg and closes the form.
 */
public class SubmissionAddressInfo extends SimpleInfo {
}
