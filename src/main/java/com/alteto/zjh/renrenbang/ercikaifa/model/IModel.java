/*
 * Contract for the data layer: each method sends one request to url and hands the outcome to a
 * MyCallBack, which Model calls with the parsed object on success and with the failure message or
 * exception otherwise.
 */
package com.alteto.zjh.renrenbang.ercikaifa.model;

import java.io.File;
import java.util.Map;

public interface IModel {

    interface MyCallBack<T>{
        void onsuccess(T data);
    }
    void getdata(String url, Class clazz, MyCallBack myCallBack);
    void getdatas(String url, Map<String ,String> maps, Class clazz, MyCallBack myCallBack);
    void getxiangqing(String url, Map<String,String> map, Class clazz, MyCallBack myCallBack);
    void getpost(String url, Map<String,String> map, Class clazz, MyCallBack myCallBack);
    void getdelete(String url, Map<String,String> map, Class clazz, MyCallBack myCallBack);
    void postImageConRequestModel(String url, Map<String, String> map, File file, Class clazz, MyCallBack myCallBack);
}
