/*
 * Adapts the shared OkHttpNutils client to IModel: each method picks one HTTP call, parses the
 * JSON reply into clazz with a fresh Gson instance and passes the result to the callback. Failures
 * go to the same onsuccess method, as the error message string or, for the image upload, as the
 * exception, so callers must check the runtime type of what they receive. Callbacks arrive on the
 * Android main thread because every OkHttpNutils request observes there. A null callback makes the
 * call fire and discard its result.
 */
package com.alteto.zjh.renrenbang.ercikaifa.model;

import com.google.gson.Gson;
import com.alteto.zjh.renrenbang.ercikaifa.utils.OkHttpNutils;
import com.alteto.zjh.renrenbang.sancikaifa.net.ICallBack;

import java.io.File;
import java.util.Map;

public class Model implements IModel{

    /**
     * Plain GET with no query parameters; url is resolved against the Retrofit base address.
     */
    @Override
    public void getdata(String url, final Class clazz, final MyCallBack myCallBack) {
        OkHttpNutils
                .getInstance()
                .get(url, new OkHttpNutils.HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson=new Gson();
                        // clazz is a raw Class, so the parsed value is handed on as Object and the
                        // caller has to cast it.
                        Object o = gson.fromJson(json,clazz);
                        if(myCallBack!=null){
                            myCallBack.onsuccess(o);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // The error text is delivered through onsuccess, since MyCallBack has no
                        // failure method.
                        if(myCallBack!=null){
                            myCallBack.onsuccess(msg);
                        }
                    }
                });
    }

    /**
     * GET with maps appended as query parameters; a null map is replaced by an empty one inside
     * OkHttpNutils.
     */
    @Override
    public void getdatas(String url,Map<String,String> maps, final Class clazz, final MyCallBack myCallBack) {
        OkHttpNutils
                .getInstance()
                .gets(url, maps, new OkHttpNutils.HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson=new Gson();
                        Object o = gson.fromJson(json,clazz);
                        if(myCallBack!=null){
                            myCallBack.onsuccess(o);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if(myCallBack!=null){
                            myCallBack.onsuccess(msg);
                        }
                    }
                });
    }

    /**
     * Despite the name, this sends a PUT request with map as query parameters.
     */
    @Override
    public void getxiangqing(String url, Map<String, String> map, final Class clazz, final MyCallBack myCallBack) {
        OkHttpNutils
                .getInstance()
                .put(url, map, new OkHttpNutils.HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson=new Gson();
                        Object o = gson.fromJson(json,clazz);
                        if(myCallBack!=null){
                            myCallBack.onsuccess(o);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if(myCallBack!=null){
                            myCallBack.onsuccess(msg);
                        }
                    }
                });
    }

    /**
     * Form-encoded POST: the map entries become the request body fields.
     */
    @Override
    public void getpost(String url, Map<String, String> map, final Class clazz, final MyCallBack myCallBack) {
        OkHttpNutils
                .getInstance()
                .post(url, map, new OkHttpNutils.HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson=new Gson();
                        Object o = gson.fromJson(json,clazz);
                        if(myCallBack!=null){
                            myCallBack.onsuccess(o);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if(myCallBack!=null){
                            myCallBack.onsuccess(msg);
                        }
                    }
                });
    }

    /**
     * DELETE request with map sent as query parameters.
     */
    @Override
    public void getdelete(String url, Map<String, String> map, final Class clazz, final MyCallBack myCallBack) {
        OkHttpNutils
                .getInstance()
                .delete(url, map, new OkHttpNutils.HttpListener() {
                    @Override
                    public void onSuccess(String json) {
                        Gson gson=new Gson();
                        Object o = gson.fromJson(json,clazz);
                        if(myCallBack!=null){
                            myCallBack.onsuccess(o);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if(myCallBack!=null){
                            myCallBack.onsuccess(msg);
                        }
                    }
                });
    }

    /**
     * Multipart upload: file goes out as the part named check_path and map as query parameters;
     * the reply comes back through ICallBack rather than HttpListener.
     */
    @Override
    public void postImageConRequestModel(String url, Map<String, String> map, File file, final Class clazz, final MyCallBack myCallBack) {
        OkHttpNutils
                .getInstance()
                .postimagecon(url, map, file, new ICallBack() {
                    @Override
                    public void success(String json) {
                        Gson gson=new Gson();
                        Object o = gson.fromJson(json,clazz);
                        if(myCallBack!=null){
                            myCallBack.onsuccess(o);
                        }
                    }

                    @Override
                    public void failure(Exception e) {
                        if(myCallBack!=null){
                            // Here the failure value is an Exception whose message is the
                            // underlying error text, not a String as in the other methods.
                            myCallBack.onsuccess(e);
                        }
                    }
                });
    }
}
