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
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetrofitClient {
    private static String BASE_URL = "https://gateway.example";


    private static TempKeyInterceptor tempKeyInterceptor;
    private static File cacheDir = new File(App.getAppContext().getCacheDir(), "cache");
    private static Cache cache = new Cache(cacheDir, 1024 * 1024 * 50);
    private static Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss.000+0000")
            .registerTypeHierarchyAdapter(Integer.class, new IntegerAdapter())
            .registerTypeHierarchyAdapter(Long.class, new LongAdapter())
            .registerTypeAdapter(Date.class, new DateAdapter())
            .registerTypeAdapter(String.class, new StringAdapter())
            .create();
    //创建Retrofit
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.a());
    public static Retrofit retrofit = retrofitBuilder.build();

    private static OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder()

            .a(60, TimeUnit.SECONDS)
            .a(true)
            .b(30, TimeUnit.SECONDS)
            .cache(cache);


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
            if(tempKeyInterceptor == null) {
                tempKeyInterceptor = new TempKeyInterceptor(App.getGlobalData().getTempKey());
            }

            if(!okHttpBuilder.a().contains(tempKeyInterceptor)) {
                okHttpBuilder.a(tempKeyInterceptor);
                retrofitBuilder.client(okHttpBuilder.build());
            }
        }else{
            //否则移除拦截器
            if(okHttpBuilder.a().contains(tempKeyInterceptor)) {
                okHttpBuilder.a().remove(tempKeyInterceptor);
            }
            tempKeyInterceptor = null;
        }
        if(!okHttpBuilder.b().contains(loggingInterceptor)) {
            okHttpBuilder.b(loggingInterceptor);
            retrofitBuilder.client(okHttpBuilder.build());
        }
        retrofit = retrofitBuilder.build();

        return retrofit.create(service);
    }
}
