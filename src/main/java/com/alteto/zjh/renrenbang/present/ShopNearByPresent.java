/*
 * Asks the server for shops around a location and gives the ShopmsgInfo reply to
 * ShopNearByFragment through showShoplist. The request passes through XApi's response transformer
 * and scheduler and is bound to the fragment's lifecycle.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.ShopNearByFragment;
import com.alteto.zjh.renrenbang.model.ShopmsgInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class ShopNearByPresent extends XPresent<ShopNearByFragment> {

	/**
	 * Requests shops near the given map coordinates, passed as strings in the order lng, lat,
	 * address.
	 */
	public void nearShoplist(String lng,String lat,String address)
	{
		// Uses the same Api.getShoplist service as ShopmsgPresent. This calls the nearShoplist
		// endpoint, which takes coordinates, not the address-only getShoplist.
		Api.getShoplist().nearShoplist(lng,lat,address).compose(XApi.<ShopmsgInfo>getApiTransformer())
				.compose(XApi.<ShopmsgInfo>getScheduler())
				.compose(getV().<ShopmsgInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<ShopmsgInfo>() {
					@Override
					protected void onFail(NetError error) {

					}

					@Override
					public void onNext(ShopmsgInfo shopmsgInfo) {
						getV().showShoplist(shopmsgInfo);
					}
				});
	}
}
