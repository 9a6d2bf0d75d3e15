/*
 * Loads banner data for ShopFragment with one request. The request goes through the Api service,
 * XApi's transformer and scheduler, and the fragment's lifecycle binding.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.fragment.ShopFragment;
import com.alteto.zjh.renrenbang.model.BannerInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class ShopPresent extends XPresent<ShopFragment> {

	/**
	 * Loads the banners. types precedes limit in the argument order, and the result goes to
	 * showBanner.
	 */
	public void getBanner(String types,String limit)
	{
		// The banner endpoint is reached through the service returned by Api.getHomepagelist.
		// limit is passed as a string unchanged, so it is not checked as a number here.
		Api.getHomepagelist().getBannerlist(types,limit).compose(XApi.<BannerInfo>getApiTransformer())
				.compose(XApi.<BannerInfo>getScheduler())
				.compose(getV().<BannerInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<BannerInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(BannerInfo bannerInfo) {
						getV().showBanner(bannerInfo);
					}
				});
	}

}
