/*
 * Fetches the local specialty list for SupplyFragment with no parameters. The request goes through
 * the Api supply service, XApi's transformer and scheduler, and the fragment's lifecycle binding.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.SupplyFragment;
import com.alteto.zjh.renrenbang.model.SpecialtyInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class SupplyPresent extends XPresent<SupplyFragment> {

	public void getSpecialtylist()
	{
		// No uid or paging value is sent, so every call requests the same list. A failure goes to
		// showSpecialtylistError, not a generic showError.
		Api.getSupplylist().getLocalSpecialty().compose(XApi.<SpecialtyInfo>getApiTransformer())
				.compose(XApi.<SpecialtyInfo>getScheduler())
				.compose(getV().<SpecialtyInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<SpecialtyInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showSpecialtylistError(error);
					}

					@Override
					public void onNext(SpecialtyInfo specialtyInfo) {
						getV().showSpecialtylist(specialtyInfo);
					}
				});
	}
}
