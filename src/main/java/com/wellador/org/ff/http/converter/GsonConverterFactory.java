/*
 * Retrofit converter factory that takes a Gson TypeAdapter for each request or response type and
 * wraps it in this package's request and response converters. Because the adapter comes from the
 * supplied Gson, any adapters registered on that instance apply in both directions.
 */
package com.wellador.org.ff.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 修改后的Retrofit2转换器，适配自定义的Gson适配器
 */
public class GsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    /**
     * Instances come only from create. A null Gson fails at construction rather than at the first
     * conversion.
     */
    private GsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    /**
     * 创建GsonConverterFactory对象
     *
     * @param gson 传入的Gson适配器
     * @return GsonConverterFactory对象
     */
    public static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
//        自定义的Converter
        return new GsonResponseBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        // Uses the same lookup as for responses, so a given type is read and written by one
        // adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBodyConverter<>(gson, adapter);
    }
}
