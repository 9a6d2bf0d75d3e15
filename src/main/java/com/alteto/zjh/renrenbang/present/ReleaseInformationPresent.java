/*
 * Presenter for the ReleaseInformation screen that issues three server requests and hands each
 * result back to that activity. Every call follows the same chain: get a service from Api, wrap
 * the request with XApi's response transformer and thread scheduler, bind it to the view's
 * lifecycle, then send the success value or the NetError to a view callback. The release and
 * verification requests use the same showData and showError callback names, while the category
 * request reports through its own gotClassification and gotError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.ReleaseInformation;
import com.alteto.zjh.renrenbang.model.ClassificationResults;
import com.alteto.zjh.renrenbang.model.ReleaseInformationInfo;
import com.alteto.zjh.renrenbang.model.SimpleInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class ReleaseInformationPresent extends XPresent<ReleaseInformation> {

	public void getClassification()
	{
		// Fetches the category list with no arguments. A failure goes to gotError rather than
		// showError, so a category failure can be handled apart from a release failure. getV() is
		// read while the chain is built, so the presenter must already be attached to its view
		// when this runs.
		Api.getClassification().getClassification().compose(XApi.<ClassificationResults>getApiTransformer())
                .compose(XApi.<ClassificationResults>getScheduler())
                .compose(getV().<ClassificationResults>bindToLifecycle())
                .subscribe(new ApiSubscriber<ClassificationResults>() {
					@Override
					protected void onFail(NetError error) {
						getV().gotError(error);
					}

					@Override
					public void onNext(ClassificationResults classificationResults) {
						getV().gotClassification(classificationResults);
					}
				});

	}
	/**
	 * All nine strings are forwarded positionally in the declared order, with uid first. Because
	 * every argument is a String, swapping two still compiles.
	 */
	public void releaseInformation(String uid,String content,String types,
								   String lng,String lat,
								   String address,String pay,
								   String mobile,String code)
	{
		Api.postReleaseinformation().postReleaseinformation(uid, content,
				types,lng,lat,
				address,pay,mobile,code)
				.compose(XApi.<ReleaseInformationInfo>getApiTransformer())
				.compose(XApi.<ReleaseInformationInfo>getScheduler())
				.compose(getV().<ReleaseInformationInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<ReleaseInformationInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(ReleaseInformationInfo releaseInformationInfo) {
						getV().showData(releaseInformationInfo);
					}
				});
	}
	//获取验证码
	public void getVerification(String tel)
	{
		// Requests a verification code for tel through the same Api.postReleaseinformation service
		// as the release call. The SimpleInfo reply reaches the view through showData, the
		// callback name the release result also uses.
		Api.postReleaseinformation().getVerification(tel).compose(XApi.<SimpleInfo>getApiTransformer())
				.compose(XApi.<SimpleInfo>getScheduler())
				.compose(getV().<SimpleInfo>bindToLifecycle())
				.subscribe(new ApiSubscriber<SimpleInfo>() {
					@Override
					protected void onFail(NetError error) {
						getV().showError(error);
					}

					@Override
					public void onNext(SimpleInfo verification) {
                        getV().showData(verification);
					}
				});
	}
}
