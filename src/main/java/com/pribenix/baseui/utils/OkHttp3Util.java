/*
 * Sends asynchronous GET and POST requests described by an H5RequestParamsBean through one shared
 * OkHttpClient. getInstance builds that client lazily, with a 15-second connect timeout and
 * 20-second read and write timeouts. doGet appends the data pairs to baseUrl + url, doPost sends
 * them as a form body, and both copy every header before enqueueing the call. Each method returns
 * at once and reports through the given Callback.
 */
package com.pribenix.baseui.utils;

import android.net.Uri;

import com.jess.arms.app.AppGlobal;
import com.pribenix.baseui.bean.H5RequestParamsBean;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp3Util {
	 /**
	  * Null until the first getInstance call, then reused by every request; no code here resets
	  * it.
	  */
	 private static OkHttpClient okHttpClient = null;  
	    private OkHttp3Util() {  
	    }  
	    // 获取单例 okhttpCilent
	    // 双if + 同步锁 获取到了single instance pattern
	    public static OkHttpClient getInstance() {  
	        // The outer check skips the lock once the client exists, and the inner check stops two
	        // threads that both passed it from building two clients.
	        if (okHttpClient == null) {  
	            synchronized (OkHttp3Util.class) {  
	                if (okHttpClient == null) {
	                    // 指定缓存路径
	                    File sdcache = new File(AppGlobal.mApp.getCacheDir(),"cache");
	                    // Responses are cached in a "cache" folder in the app's own cache directory,
	                    // capped at 10 * 1024 * 1024 = 10,485,760 bytes.
	                    okHttpClient = new OkHttpClient.Builder()
	                        .connectTimeout(15, TimeUnit.SECONDS)  
	                        .writeTimeout(20, TimeUnit.SECONDS)  
	                        .readTimeout(20, TimeUnit.SECONDS)  
	                        .cache(new Cache(sdcache.getAbsoluteFile(), 10 * 1024 * 1024))  
	                        .build();  
	                }  
	            }  
	        }  
	        return okHttpClient;  
	    }  
	    
	    // 带上请求头参数
	    public static void doGet(H5RequestParamsBean h5RequestParamsBean, Callback callback) {
	    	// 请求地址+路径
	    	StringBuilder urlBuilder = new StringBuilder();
	        // The two parts are joined with nothing between them, so any separator must already be
	        // in baseUrl or url.
	        urlBuilder.append(h5RequestParamsBean.baseUrl + h5RequestParamsBean.url);
	        // 请求的参数
	        if(h5RequestParamsBean.data != null && !h5RequestParamsBean.data.isEmpty()){
	        	// Each pair is written as key=encoded value followed by "&", and only the value is
	        	// encoded; {a: "x y"} gives "a=x%20y&".
	        	for(Map.Entry<String,String> entry : h5RequestParamsBean.data.entrySet()){
		            urlBuilder.append(entry.getKey());
		            urlBuilder.append("=");
		            urlBuilder.append(Uri.encode(entry.getValue()));
		            urlBuilder.append("&");
		        }
		        // 去掉末尾的&
		        if (urlBuilder.indexOf("&") != -1) {  
		            urlBuilder.deleteCharAt(urlBuilder.lastIndexOf("&"));  
		        }  
	        }
	        // 请求路径参数
	        String paramUrl = urlBuilder.toString();
	        // 使用单例获取okhtty实例
	        OkHttpClient instance = getInstance();
	        // url路径
	        Request.Builder requestBuilder = new Request.Builder().url(paramUrl);
	        // 请求头
	        if(h5RequestParamsBean.headers != null && !h5RequestParamsBean.headers.isEmpty()){
	        	for(Map.Entry<String,String> entry : h5RequestParamsBean.headers.entrySet()){
		        	// addHeader appends, so a name that is already present gains a second value
		        	// instead of replacing the first.
		        	requestBuilder.addHeader(entry.getKey(), entry.getValue());
		        }
	        }
	        Request request = requestBuilder.build();
	        // enqueue returns at once, and OkHttp invokes the callback later on one of its own
	        // worker threads.
	        instance.newCall(request).enqueue(callback);
	    }
	    
	    public static void doPost(H5RequestParamsBean h5RequestParamsBean, Callback callback) {  
	        OkHttpClient instance = getInstance();  
	        // 设置post参数
	        FormBody.Builder formBody = new FormBody.Builder();
	        // Each data pair becomes one form field; a null or empty map sends an empty form body.
	        if(h5RequestParamsBean.data != null && !h5RequestParamsBean.data.isEmpty()){
	        	for(String key : h5RequestParamsBean.data.keySet()){
	        		formBody.add(key, h5RequestParamsBean.data.get(key));
	        	}
	        }
	        // 请求路径
	        Request.Builder requestBuilder = new Request.Builder()
	        .url(h5RequestParamsBean.baseUrl + h5RequestParamsBean.url)
	        .post(formBody.build());
	        // 请求头
	        if(h5RequestParamsBean.headers != null && !h5RequestParamsBean.headers.isEmpty()){
	        	for(Map.Entry<String,String> entry : h5RequestParamsBean.headers.entrySet()){
		        	// As in doGet, addHeader appends rather than replaces.
		        	requestBuilder.addHeader(entry.getKey(), entry.getValue());
		        }
	        }
	        Request request = requestBuilder.build();
	        // The POST also runs asynchronously, with its result delivered only to the callback.
	        instance.newCall(request).enqueue(callback);
	    }  



}
