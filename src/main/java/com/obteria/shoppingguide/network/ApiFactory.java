/*
 * create() returns a Retrofit proxy for ApiService that parses bodies with Gson and returns
 * RxJava2 Observables. Each call builds a new Retrofit instance, and Retrofit throws if the
 * configured base does not end in "/".
 */
package com.obteria.shoppingguide.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建接口服务。服务器地址由设置 shoppingguide.server 决定（默认本机的服务替身），
 * 调用方写在代码里的域名不会被访问。
 */
public class ApiFactory {

    public static final String SERVER_SETTING = "shoppingguide.server";
    public static final String DEFAULT_SERVER = "http://127.0.0.1:8090/";

    public static ApiService create(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(SERVER_SETTING, DEFAULT_SERVER))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
