package com.alteto.zjh.renrenbang.model;

/**
 * Reply to publishing a specialty post: msg is shown, code 0 closes the form.
 */
public class LocalSpecialtyResults extends SimpleInfo {
}
