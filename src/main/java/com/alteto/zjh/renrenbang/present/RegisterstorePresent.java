/*
 * Registers a store for a user and uploads files for RegisteredstoreActivity. doRegisterstore
 * posts thirteen caller-supplied strings plus a fixed final integer, while doFileupload wraps one
 * local file in a multipart request. The two methods share no state and report success to
 * different view methods, showData and successUpload, while both failures go to showError.
 */
package com.alteto.zjh.renrenbang.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alteto.zjh.renrenbang.activity.RegisteredstoreActivity;
import com.alteto.zjh.renrenbang.model.FileuploadInfo;
import com.alteto.zjh.renrenbang.model.RegisterstoreInfo;
import com.alteto.zjh.renrenbang.net.Api;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterstorePresent extends XPresent<RegisteredstoreActivity> {
    //注册店铺
    public void doRegisterstore(String uid,String shopPic,String realName,
                                String wx,String zfb,String shopName,
                                String telPhone,String idNum,String industryType,
                                String lng,String lat,String shopAddress,
                                String shopLicense)
    {
        // The string fields are forwarded unchanged in this parameter order. The last argument is
        // always the integer 1, which callers cannot change.
        Api.doRegisterstore()
                .postRegisterstore(uid, shopPic, realName, wx,
                        zfb, shopName, telPhone, idNum, industryType, lng,
                        lat, shopAddress, shopLicense, 1)
                .compose(XApi.<RegisterstoreInfo>getApiTransformer())
                .compose(XApi.<RegisterstoreInfo>getScheduler())
                .compose(getV().<RegisterstoreInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<RegisterstoreInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }

                    @Override
                    public void onNext(RegisterstoreInfo registerstoreInfo) {
                        getV().showData(registerstoreInfo);
                    }
                });
    }
    //文件上传
    public void doFileupload(String path,String types)
    {
        File file = new File(path);
        // types is parsed as the media type of the upload, for example "image/jpeg" for a photo,
        // so the caller chooses the content type; it is not inferred from the file.
        RequestBody fileBody  = RequestBody.create(MediaType.parse(types),file);
        //与请求参数对应
        MultipartBody.Part body = MultipartBody.Part.createFormData("resource",file.getName() ,fileBody);
        Api.doFileload()
                .doFileupload(body)
                .compose(XApi.<FileuploadInfo>getApiTransformer())
                .compose(XApi.<FileuploadInfo>getScheduler())
                .compose(getV().<FileuploadInfo>bindToLifecycle())
                .subscribe(new ApiSubscriber<FileuploadInfo>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().showError(error);
                    }
                    @Override
                    public void onNext(FileuploadInfo fileuploadInfo) {
                        // The upload result goes only to successUpload and is not fed into
                        // doRegisterstore, so the caller must pass the picture paths itself.
                        getV().successUpload(fileuploadInfo);
                    }
                });
    }
}
