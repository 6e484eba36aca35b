/*
 * Lazily built singleton that owns the Retrofit ApiService. Every request passes through an OkHttp
 * interceptor that adds a token header read from SpUtil at send time. Construction reads the base
 * URL from the backend_url string resource via Utils.getContext(), so Utils must be initialised
 * first, as AppApplication does.
 */
package com.brivofen.kuka.data;

import com.brivofen.kuka.R;
import com.brivofen.kuka.utils.SpUtil;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.utils.Utils;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 数据仓库: Retrofit 接口, 请求头带 token
 */
public class AppRepository extends BaseModel {
    private static volatile AppRepository instance;
    private final ApiService service;

    private AppRepository() {
        // The token is read on every request, so a token saved after startup is used without
        // rebuilding the client. header() replaces any token header already on the request.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("token", SpUtil.readString("token", "")).build()))
                .build();
        service = new Retrofit.Builder()
                .baseUrl(Utils.getContext().getString(R.string.backend_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Double-checked locking: the volatile field lets other threads see a fully built instance,
     * and the inner null check stops two threads that both passed the outer one from building two.
     */
    public static AppRepository getInstance() {
        if (instance == null) {
            synchronized (AppRepository.class) {
                if (instance == null) {
                    instance = new AppRepository();
                }
            }
        }
        return instance;
    }

    public ApiService service() {
        return service;
    }
}
