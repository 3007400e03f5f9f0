/*
 * Creates one Retrofit service per module from the type argument the subclass passes here. All
 * modules share a single Retrofit instance, rebuilt only when the server address read from the
 * system property differs from the last one used. Changing the property therefore redirects
 * modules created afterwards, while existing modules keep their old service. Responses go through
 * Gson conversion and RxJava2 call adapters.
 */
package com.velvanex.mbaexamlib.base;

import android.content.Context;

import com.velvanex.mbaexamlib.api.Ulrs;
import com.velvanex.mbaexamlib.utils.ApiUtils;

import java.lang.reflect.ParameterizedType;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络模块基类：T 为 Retrofit 接口类型
 * 服务器地址默认 Ulrs.SERVER，可用系统属性 mbaexamlib.server 指向别处
 */
public abstract class BaseHttpModule<T> {
    private static Retrofit sRetrofit;
    private static String sServer;

    private final T mService;

    @SuppressWarnings("unchecked")
    public BaseHttpModule(Context context) {
        // Works only when the concrete class directly extends BaseHttpModule with a concrete type,
        // such as BaseHttpModule<UserApi>; an extra subclass level or a raw extension makes this
        // cast fail.
        Class<T> api = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        mService = getRetrofit().create(api);
    }

    private static synchronized Retrofit getRetrofit() {
        String server = System.getProperty("mbaexamlib.server", Ulrs.SERVER);
        if (sRetrofit == null || !server.equals(sServer)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(server.endsWith("/") ? server : server + "/")
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sServer = server;
        }
        return sRetrofit;
    }

    protected T getService() {
        return mService;
    }

    protected Map<String, Object> getToken(Context context) {
        return ApiUtils.getHeader(context);
    }
}
