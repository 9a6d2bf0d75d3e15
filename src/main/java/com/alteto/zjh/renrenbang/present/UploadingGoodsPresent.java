/*
 * Handles two requests for UploadingGoodsActivity: posting a new goods listing and fetching the
 * goods categories. Both go through an Api service, XApi's transformer and scheduler, and the
 * activity's lifecycle binding. Failures of either request reach the same showError callback. The
 * listing reply goes to showData and the category reply to getTypes.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.UploadingGoodsActivity;
import com.alteto.zjh.renrenbang.model.TypeInfo;
import com.alteto.zjh.renrenbang.model.UploadingGoodsInfo;
import com.alteto.zjh.renrenbang.net.Api;

public class UploadingGoodsPresent extends XPresent<UploadingGoodsActivity> {
    /**
     * Eleven strings are forwarded in the declared order. Since all are strings, a swapped
     * argument compiles and reaches the server as the wrong field. pic is passed
     * as given, with no encoding here.
     */
    public void uploadingGoods(String ssId,String scId,String title,
                               String desc,String original,String present,
                               String num,String size,String weight,String status,
                               String pic) {
        Api.uploadingGoods().uploadingGoods(ssId,scId,title,desc,
                original,present,num,size,weight,status,
                pic)
                .compose(XApi.<UploadingGoodsInfo>getApiTransformer())
                .compose(XApi.<UploadingGoodsInfo>getScheduler())
                .compose(getV().<UploadingGoodsInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadingGoodsInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(UploadingGoodsInfo uploadingGoodsInfo) {
                        // showData receives the UploadingGoodsInfo returned for the posted
                        // listing. Nothing here clears the form or reloads the categories.
                        getV().showData(uploadingGoodsInfo);
                    }
                });
    }

    //获取商品类型
    public void getType()
    {
        // Takes no arguments. The TypeInfo reply is delivered to getTypes, a view callback that
        // receives data despite its getter-style name.
        Api.getType().getType().compose(XApi.<TypeInfo>getApiTransformer())
                .compose(XApi.<TypeInfo>getScheduler())
                .compose(getV().<TypeInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<TypeInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(TypeInfo types) {
                        getV().getTypes(types);
                    }
                });
    }
}
