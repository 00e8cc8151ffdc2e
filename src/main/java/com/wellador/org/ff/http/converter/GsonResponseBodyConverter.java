/*
 * Turns a Retrofit response body into the requested type in two passes over the same text. The
 * body is read once into a String and parsed into BaseResult to inspect its success flag and error
 * fields. The same String is then parsed again by the type's TypeAdapter. The body is closed in
 * the finally block whether the adapter returns or throws.
 */
package com.wellador.org.ff.http.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.wellador.org.ff.http.ApiErrorException;
import com.wellador.org.ff.http.bean.BaseResult;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import retrofit2.Converter;

//这里转换了response。这里只是简单处理
final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        //这里只是简单处理
        String responseBody = value.string();
        // Parsing the envelope separately leaves the string available for the typed parse below.
        BaseResult result = gson.fromJson(responseBody, BaseResult.class);
        if (!result.isSuccess()) {
            //服务器Api错误，抛出自定义的ApiErrorException
            value.close();
            try {
                throw new ApiErrorException(result.getErrorCode(), result.getErrorMsg());
            } catch (ApiErrorException e) {
                e.printStackTrace();
            }
        }
        MediaType contentType = value.contentType();
        // Takes the charset from Content-Type, falling back to UTF-8 when the header or its
        // charset parameter is absent.
        Charset charset = contentType != null ? contentType.charset(Util.UTF_8) : Util.UTF_8;
        InputStream inputStream = new ByteArrayInputStream(responseBody.getBytes());
        Reader reader = new InputStreamReader(inputStream, charset);
        JsonReader jsonReader = gson.newJsonReader(reader);
        try {
            return adapter.read(jsonReader);
        } finally {
            value.close();
        }
    }
}
