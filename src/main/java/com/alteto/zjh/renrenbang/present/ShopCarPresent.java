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

	public void getShopCarlist(String token)
	{
		Api.getShopCarList().getShopCarList(token).compose(XApi.<ShopCarInfo>getApiTransformer())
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
	 * Removes the cart entry identified by serialnumber. The view is told through showDeleteData;
	 * this method does not reload the list.
	 */
	public void doDeletemerchandise(String token,String serialnumber)
	{
		Api.getShopCarList().doDeletemerchandise(token,serialnumber).compose(XApi.<SimpleInfo>getApiTransformer())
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
	 * mountNumber is sent as a string exactly as given, with no check here, so any range or format
	 * rule must be applied before this call.
	 */
	public void changeShopcargoods(String token,String serialnumber,String mountNumber,String consignationId)
	{
		Api.getShopCarList().doChangeshopcargoods(token,serialnumber,mountNumber,consignationId).compose(XApi.<SimpleInfo>getApiTransformer())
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
