/*
 * Builds Retrofit service proxies that share one Gson, one 50 MiB response cache and one mutable
 * OkHttp builder. createService syncs the temp-key interceptor with the current global temp key,
 * adds the logging interceptor once, then rebuilds Retrofit with the current base URL. Every built
 * client carries an interceptor that can reroute requests aimed at the two distribution hosts to
 * the address in ff.distributionUrl.
 */
package com.wellador.org.ff.http;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.wellador.org.ff.common.App;
import com.wellador.org.ff.http.converter.DateAdapter;
import com.wellador.org.ff.http.converter.GsonConverterFactory;
import com.wellador.org.ff.http.converter.IntegerAdapter;
import com.wellador.org.ff.http.converter.LongAdapter;
import com.wellador.org.ff.http.converter.StringAdapter;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    private static String BASE_URL = "https://gateway.example";
    //分销服务的两个主机（写在 DistributionApi 中的默认地址）
    private static final String DISTRIBUTION_HOST_VENDOR = "https://erp.vendor.example:8090/";
    private static final String DISTRIBUTION_HOST = "https://erp.example:8090/";

    /**
     * 主接口地址：可用系统属性 ff.baseUrl 指向别的服务器（如本地测试服务），默认为上面写定的地址
     */
    public static String getBaseUrl() {
        return System.getProperty("ff.baseUrl", BASE_URL);
    }

    /**
     * 分销服务地址：可用系统属性 ff.distributionUrl 替换，writtenDefault 为调用处写定的默认地址
     */
    private static String getDistributionUrl(String writtenDefault) {
        // When the property is unset this returns writtenDefault itself, which the interceptor
        // below reads as "no redirect".
        return System.getProperty("ff.distributionUrl", writtenDefault);
    }

    /**
     * 设置了 ff.distributionUrl 时，把发往写定分销主机（接口注解中的完整地址）的请求改发到该地址
     */
    private static final Interceptor distributionHostInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            for (String host : new String[]{DISTRIBUTION_HOST_VENDOR, DISTRIBUTION_HOST}) {
                String target = getDistributionUrl(host);
                if (url.startsWith(host) && !target.equals(host)) {
                    // The host constants end in "/", so the remaining path has no leading slash
                    // and the target needs a trailing one.
                    String base = target.endsWith("/") ? target : target + "/";
                    request = request.newBuilder().url(base + url.substring(host.length())).build();
                    break;
                }
            }
            return chain.proceed(request);
        }
    };


    /**
     * Together with tempKeyValue, remembers the interceptor now installed so createService can
     * spot a changed key.
     */
    private static TempKeyInterceptor tempKeyInterceptor;
    private static String tempKeyValue;
    private static File cacheDir = new File(App.getAppContext().getCacheDir(), "cache");
    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes; App's context must be ready when this class loads.
     */
    private static Cache cache = new Cache(cacheDir, 1024 * 1024 * 50);
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.000+0000")
            .registerTypeHierarchyAdapter(Integer.class, new IntegerAdapter())
            .registerTypeHierarchyAdapter(Long.class, new LongAdapter())
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(String.class, new StringAdapter())
            .create();
    //创建Retrofit
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
    /**
     * Built with no client set, so Retrofit uses a default OkHttpClient with none of the
     * interceptors or cache below until createService replaces this field.
     */
    public static Retrofit retrofit = retrofitBuilder.build();

    /**
     * Shared and mutated by createService; the distribution interceptor goes in first, so it runs
     * before the temp-key interceptor added later.
     */
    private static OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()

            .connectTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(distributionHostInterceptor)
            .cache(cache);


    /**
     * Messages containing "success" go to info, all others to error; BODY level logs headers and
     * bodies.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            if (message.contains("success")) {
                if (message.length() > 2000) {
                    for (int i = 0; i < message.length(); i = i + 2000) {
                        // 超长内容不输出
                    }
                } else
                    Log.i("resinfo", message);
            } else {
                Log.e("Tag", message);
            }

        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    public static <S> S createService(Class<S> service) {
        if(!TextUtils.isEmpty(App.getGlobalData().getTempKey())){
            //判断是否有 tempKey，如果有，则添加到 okHttp 拦截器中
            String tempKey = App.getGlobalData().getTempKey();
            // A new interceptor is made only when none exists or the key changed; the old one is
            // removed first so two keys never stack.
            if(tempKeyInterceptor == null || !tempKey.equals(tempKeyValue)) {
                okHttpBuilder.interceptors().remove(tempKeyInterceptor);
                tempKeyInterceptor = new TempKeyInterceptor(tempKey);
                tempKeyValue = tempKey;
            }

            // The client is rebuilt only when the interceptor list actually changed.
            if(!okHttpBuilder.interceptors().contains(tempKeyInterceptor)) {
                okHttpBuilder.addInterceptor(tempKeyInterceptor);
                retrofitBuilder.client(okHttpBuilder.build());
            }
        }else{
            //否则移除拦截器
            if(okHttpBuilder.interceptors().contains(tempKeyInterceptor)) {
                okHttpBuilder.interceptors().remove(tempKeyInterceptor);
                retrofitBuilder.client(okHttpBuilder.build());
            }
            // Clearing this forces a fresh interceptor the next time a key appears.
            tempKeyInterceptor = null;
        }
        // As a network interceptor it runs after every application interceptor, so it logs the
        // request as finally sent.
        if(!okHttpBuilder.networkInterceptors().contains(loggingInterceptor)) {
            okHttpBuilder.addNetworkInterceptor(loggingInterceptor);
            retrofitBuilder.client(okHttpBuilder.build());
        }
        // Read again on each call so a changed ff.baseUrl takes effect.
        retrofitBuilder.baseUrl(getBaseUrl());
        // Services created earlier keep their old Retrofit instance and client.
        retrofit = retrofitBuilder.build();

        return retrofit.create(service);
    }
}
