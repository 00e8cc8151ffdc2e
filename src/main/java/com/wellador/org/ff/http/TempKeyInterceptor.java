/*
 * OkHttp interceptor that adds the key given at construction as a "temKey" header to every request
 * it sees.
 */
package com.wellador.org.ff.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TempKeyInterceptor implements Interceptor {
    private String tempKey;

    public TempKeyInterceptor(String tempKey) {
        this.tempKey = tempKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // addHeader appends, so an existing header of the same name is kept alongside.
        return chain.proceed(request.newBuilder().addHeader("temKey", tempKey).build());
    }
}
