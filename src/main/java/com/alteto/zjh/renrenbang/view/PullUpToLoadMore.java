package com.alteto.zjh.renrenbang.view;

/**
 * Holds the log tag that listener/AccepterLocationListener writes its route messages under; the
 * app's code uses nothing else of this class and no layout names it.
 */
public class PullUpToLoadMore {

    public static String TAG = "PullUpToLoadMore";
}
