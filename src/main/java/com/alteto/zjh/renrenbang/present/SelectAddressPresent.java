package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.SelectAddressActivity;
import com.alteto.zjh.renrenbang.model.ContactsInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class SelectAddressPresent extends XPresent<SelectAddressActivity> {

	/**
	 * Fetches the saved addresses for the uid. The result is a ContactsInfo, the same model
	 * SureOrderPresent receives for the default contact.
	 */
	public void getAddressList(String uid)
	{
		Api.getAddressList().getAddressList(uid).compose(XApi.<ContactsInfo>getApiTransformer())
				.compose(XApi.<ContactsInfo>getScheduler())
				.compose(getV().<ContactsInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<ContactsInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(ContactsInfo contactsInfo) {
						getV().showAddressList(contactsInfo);
					}
				});
	}

}
