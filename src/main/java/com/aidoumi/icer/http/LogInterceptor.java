/*
 * Times each call through the rest of the interceptor chain, then logs the method, URL, status
 * code and elapsed milliseconds; the response is passed back untouched. If proceed throws an
 * IOException, nothing is logged.
 */
package com.aidoumi.icer.http;

import com.talrinex.common.util.Ll;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status of its reply.
 */
public class LogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        Response response = chain.proceed(request);
        Ll.i("Http", request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
