package com.alteto.zjh.renrenbang.model;

/**
 * Reply to putting goods on the shelf; only the code is read.
 */
public class UploadingGoodsInfo extends SimpleInfo {
}
