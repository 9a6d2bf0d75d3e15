package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.ShopNearByFragment;
import com.alteto.zjh.renrenbang.model.ShopmsgInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for ShopNearByFragment. It uses the same shop service and ShopmsgInfo model as
 * ShopmsgPresent.
 */
public class ShopNearByPresent extends XPresent<ShopNearByFragment> {

	/**
	 * Requests shops near the given map coordinates, passed as strings in the order token, mapx,
	 * mapy.
	 */
	public void nearShoplist(String token,String mapx,String mapy)
	{
		Api.getShoplist().nearShoplist(token,mapx,mapy).compose(XApi.<ShopmsgInfo>getApiTransformer())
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
