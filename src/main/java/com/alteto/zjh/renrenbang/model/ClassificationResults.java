package com.alteto.zjh.renrenbang.model;

/**
 * Reply to the help-type list as read by the publish screen, whose handler reads nothing from it.
 */
public class ClassificationResults extends SimpleInfo {
}
