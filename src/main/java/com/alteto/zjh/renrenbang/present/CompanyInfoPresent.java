/*
 * Ties CompanyInfoFragment to XPresent with no requests or state of its own.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;

import com.alteto.zjh.renrenbang.fragment.CompanyInfoFragment;

public class CompanyInfoPresent extends XPresent<CompanyInfoFragment>{
}
