package com.ralmelor.android.common.net;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The single Retrofit instance for APIService. The base address is Constant.url (read from
 * preference "IPch" when Constant loads), with a trailing "/" added when missing. Replies are
 * parsed with Gson; Observable returns come from the RxJava3 call adapter. Call callbacks run on
 * the main thread, as Retrofit runs them on a device.
 */
public class RetrofitClient {
    private static volatile RetrofitClient instance;

    private final APIService api;

    private RetrofitClient() {
        String baseUrl = Constant.url.endsWith("/") ? Constant.url : Constant.url + "/";
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        api = retrofit.create(APIService.class);
    }

    public static RetrofitClient getInstance() {
        if (instance == null) {
            synchronized (RetrofitClient.class) {
                if (instance == null) {
                    instance = new RetrofitClient();
                }
            }
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
