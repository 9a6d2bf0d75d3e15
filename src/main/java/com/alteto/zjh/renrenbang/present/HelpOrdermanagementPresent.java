/*
 * Ties HelpOrdermanagementActivity to XPresent without adding any requests or state.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.alteto.zjh.renrenbang.activity.HelpOrdermanagementActivity;

public class HelpOrdermanagementPresent extends XPresent<HelpOrdermanagementActivity>{
}
