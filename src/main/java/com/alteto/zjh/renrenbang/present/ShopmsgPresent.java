/*
 * Requests the shop list for an address on behalf of ShopMsgFragment. The request uses the
 * Api.getShoplist service with XApi's transformer and scheduler and the fragment's lifecycle
 * binding.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.ShopMsgFragment;
import com.alteto.zjh.renrenbang.model.ShopmsgInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class ShopmsgPresent extends XPresent<ShopMsgFragment> {

	/**
	 * Requests the shop list for the address. Failures are reported through showShowlistError.
	 */
	public void getShoplist(String address)
	{
		// This is the same service object as ShopNearByPresent uses, but this endpoint takes only
		// the address text and no coordinates.
		Api.getShoplist().getShoplist(address).compose(XApi.<ShopmsgInfo>getApiTransformer())
				.compose(XApi.<ShopmsgInfo>getScheduler())
				.compose(getV().<ShopmsgInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<ShopmsgInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showShowlistError(error);
					}

					@Override
					public void onNext(ShopmsgInfo shopmsgInfo) {
					}
				});
	}
}
