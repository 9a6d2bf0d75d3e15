/*
 * Presenter for MakefriendsFragment; it adds no requests or state of its own.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.alteto.zjh.renrenbang.fragment.MakefriendsFragment;

public class MakefriendsPresent extends XPresent<MakefriendsFragment> {
}
