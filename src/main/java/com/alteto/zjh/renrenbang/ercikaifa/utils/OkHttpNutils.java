/*
 * Single shared Retrofit client over OkHttp that every Model call goes through. The constructor
 * builds an OkHttp client with 15 second timeouts and a session-cookie interceptor and binds it to
 * BaseApis at Api.LOGIN_URL; getInstance creates it once. Each request method runs the call on the
 * io scheduler, switches to the Android main thread, and hands the response body text or the error
 * message to a listener through the observer from getObserver.
 */
package com.alteto.zjh.renrenbang.ercikaifa.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.alteto.zjh.renrenbang.App;
import com.alteto.zjh.renrenbang.sancikaifa.net.ICallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OkHttpNutils {
    private final String BASE_URL= Api.LOGIN_URL;

    public HttpListener listener;
    /**
     * Created lazily by getInstance and returned by the chaining request methods.
     */
    private static OkHttpNutils retrofitManager;
    private BaseApis baceApis;
    public OkHttpNutils() {

        //定义日志打印拦截器
        final HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        //设置请求超时时间
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(15, TimeUnit.SECONDS);
        // Runs for every request, so a session id saved after login is picked up without
        // rebuilding the client.
        httpClientBuilder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                SharedPreferences preferences = App.
                        getApplication().getSharedPreferences("spDemo",Context.MODE_PRIVATE);
                // Read from the spDemo preferences on each call; an empty value means no Cookie
                // header is added.
                String sessinId = preferences.getString("session_id", "");
                // Logs only whether a session exists, not its value.
                Log.i("cccccc","intercept: "+(TextUtils.isEmpty(sessinId) ? "no session" : "session set"));
                Request.Builder requestBuilder = request.newBuilder();
                requestBuilder.method(request.method(),request.body());
                if (!TextUtils.isEmpty(sessinId)){
                    // A stored id abc produces the header Cookie: PHPSESSID=abc.
                    requestBuilder.addHeader("Cookie","PHPSESSID="+sessinId);
                }
                request = requestBuilder.build();
                return chain.proceed(request);
            }
        });
        //是否允许重新连接
        httpClientBuilder.retryOnConnectionFailure(true);

        OkHttpClient client = httpClientBuilder.build();
        //retrofit
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(BASE_URL)
                .client(client)
                .build();
        baceApis = retrofit.create(BaseApis.class);
    }
    /**
     * synchronized so that two threads calling at once cannot build two clients.
     */
    public static synchronized OkHttpNutils getInstance(){
        if (retrofitManager==null){
            retrofitManager = new OkHttpNutils();
        }
        return retrofitManager;
    }

    /**
     * Wraps each value as a multipart/form-data body under the same key; a null value becomes an
     * empty body, so an entry name mapped to null yields a part with empty content.
     */
    public Map<String, RequestBody> generateRequestBody(Map<String, String> parameter) {
        Map<String, RequestBody> maps = new HashMap<>();
        for (String key : parameter.keySet()) {
            maps.put(key, RequestBody.create(MediaType.parse("multipart/form-data"), parameter.get(key) == null ? "" : parameter.get(key)));
        }
        return maps;
    }

    /***************************无参数GET****************************/
    public void get(String url,final HttpListener listener){
        baceApis
                .get(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(listener));
    }

    /*********************************GET有参方式***********************************/
    public OkHttpNutils gets(String url, Map<String,String> map, final HttpListener listener){

        // Retrofit rejects a null @QueryMap, so a missing map becomes empty and the request goes
        // out with no parameters.
        if (map == null) {
            map = new HashMap<>();
        }
        baceApis
                .gets(url,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(listener));

        // Returns the shared singleton rather than this, so chaining continues on the instance
        // from getInstance.
        return retrofitManager;
    }
    /************************POST请求*********************************/
    public OkHttpNutils post(String url,Map<String,String> map,final HttpListener listener){
        // Same null-map handling, here because Retrofit rejects a null @FieldMap.
        if (map==null){
            map = new HashMap<>();
        }
        baceApis
                .post(url,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(listener));

        return retrofitManager;
    }

    public void postimagecon(String url,Map<String,String> map,File file,final ICallBack callBack){
        // The file must be non-null; its content is sent as the body of the check_path part under
        // its own file name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("check_path",file.getName(),requestFile);
        // The inline HttpListener bridges to ICallBack so the upload reuses the same observer as
        // the other requests.
        baceApis.postImageContent(url,map,body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(new HttpListener() {
                    //把结果转交给上传回调
                    @Override
                    public void onSuccess(String json) {
                        if (callBack!=null){
                            callBack.success(json);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        if (callBack!=null){
                            // The message is wrapped in a new Exception, so the original exception
                            // type is lost.
                            callBack.failure(new Exception(msg));
                        }
                    }
                }));

    }

    public OkHttpNutils put(String url,Map<String,String> map,final HttpListener listener){
        if (map==null){
            map = new HashMap<>();
        }
        baceApis
                .put(url,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(listener));

        return retrofitManager;
    }

    public OkHttpNutils delete(String url,Map<String,String> map,final HttpListener listener){
        if (map==null){
            map = new HashMap<>();
        }
        baceApis
                .delete(url,map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getObserver(listener));

        return retrofitManager;
    }

    /**
     * One observer per request; if the listener is null the body is still read and then dropped.
     */
    public Observer getObserver(final HttpListener listener){
        Observer<ResponseBody> observer = new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            // Network errors and, with Retrofit's RxJava adapter, non-2xx HTTP responses arrive
            // here as exceptions; the listener gets only their message.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (listener!=null){
                    listener.onFail(e.getMessage());
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                try {
                    // Reading the body can fail mid-stream; that IOException is reported through
                    // onFail instead of escaping.
                    String result = responseBody.string();
                    if (listener!=null){
                        listener.onSuccess(result);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    if (listener!=null){
                        listener.onFail(e.getMessage());
                    }
                }

            }
        };


        return observer;
    }

    public void setHttpListener(HttpListener listener){
        this.listener = listener;
    }

    public interface HttpListener{
        void onSuccess(String json);
        void onFail(String msg);
    }

}
