/*
 * Posts one prebuilt MultipartBody.Part, which carries its own name and filename, to
 * Upload/uploadEditor.
 */
package com.alteto.zjh.renrenbang.net;

import com.alteto.zjh.renrenbang.model.FileuploadInfo;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface FileuploadService {
    @Multipart
    @POST("Upload/uploadEditor")
    Flowable<FileuploadInfo>doFileupload(@Part MultipartBody.Part file);
}
