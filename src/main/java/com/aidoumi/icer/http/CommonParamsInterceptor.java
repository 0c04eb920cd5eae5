package com.aidoumi.icer.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token, when there is one, to every request as the Authorization header.
 */
public abstract class CommonParamsInterceptor implements Interceptor {

    public abstract String getAuthorization();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String authorization = getAuthorization();
        if (authorization != null && !authorization.isEmpty()) {
            request = request.newBuilder().header("Authorization", authorization).build();
        }
        return chain.proceed(request);
    }
}
