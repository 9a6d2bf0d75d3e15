package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.ShopCarActivity;
import com.alteto.zjh.renrenbang.model.ShopCarInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.net.Api;

/**
 * Presenter for the cart screen. Each of the three calls has its own success callback, but all of
 * them report failures through showError.
 */
public class ShopCarPresent extends XPresent<ShopCarActivity> {

	public void getShopCarlist(String uid)
	{
		Api.getShopCarList().getShopCarList(uid).compose(XApi.<ShopCarInfo>getApiTransformer())
				.compose(XApi.<ShopCarInfo>getScheduler())
				.compose(getV().<ShopCarInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<ShopCarInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(ShopCarInfo shopCarInfo) {
						getV().showData(shopCarInfo);
					}
				});
	}

	/**
	 * Removes the cart entry identified by shopcarId. The view is told through showDeleteData;
	 * this method does not reload the list.
	 */
	public void doDeletemerchandise(String uid,String shopcarId)
	{
		Api.getShopCarList().doDeletemerchandise(uid,shopcarId).compose(XApi.<SimpleInfo>getApiTransformer())
				.compose(XApi.<SimpleInfo>getScheduler())
				.compose(getV().<SimpleInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<SimpleInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(SimpleInfo simpleInfo) {
						getV().showDeleteData(simpleInfo);
					}
				});
	}


	/**
	 * num is sent as a string exactly as given, with no check here, so any range or format
	 * rule must be applied before this call.
	 */
	public void changeShopcargoods(String uid,String shopcarId,String num,String goodsId)
	{
		Api.getShopCarList().doChangeshopcargoods(uid,shopcarId,num,goodsId).compose(XApi.<SimpleInfo>getApiTransformer())
				.compose(XApi.<SimpleInfo>getScheduler())
				.compose(getV().<SimpleInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<SimpleInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(SimpleInfo simpleInfo) {
						getV().showChangeShopcarData(simpleInfo);
					}
				});
	}

}
