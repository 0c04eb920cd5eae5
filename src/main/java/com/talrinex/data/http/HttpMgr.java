/*
 * Builds, once per process, the OkHttp client and Retrofit instance behind the Api interface, and
 * hands out the generated Api. Each request first passes the common-params interceptor, which gets
 * the saved token from preferences, and then the logging network interceptor. Replies are decoded
 * by Gson and delivered through a main-looper handler. Config.sApiUrl must hold a value before the
 * first getApi call.
 */
package com.talrinex.data.http;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.aidoumi.icer.http.CommonParamsInterceptor;
import com.aidoumi.icer.http.LogInterceptor;
import com.talrinex.common.Config;
import com.talrinex.data.Constants;
import com.talrinex.data.common.preference.PreferencesRepository;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpMgr {
    private static HttpMgr INSTANCE;

    private Api mApi;
    private OkHttpClient mOkHttpClient;
    private Retrofit mRetrofit;

    private HttpMgr() throws Exception {
        // An empty base URL aborts construction here, before any client is built.
        if (TextUtils.isEmpty(Config.sApiUrl)) {
            throw new Exception("Base url is null!");
        }
        mOkHttpClient = new OkHttpClient.Builder()
                .addNetworkInterceptor(new LogInterceptor())
                .addInterceptor(new CommonParamsInterceptor() {
                    @Override
                    public String getAuthorization() {
                        String token = PreferencesRepository.getDefaultInstance().getString(Constants.PREFERENCE_TOKEN, "");

                        if (!"".equals(token)) {
                            return token;
                        }

                        return "";
                    }
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();

        // Relative paths in Api resolve against this base URL. Retrofit also requires the base URL
        // to end in a slash and throws otherwise, which getInstance below treats like any other
        // construction failure.
        mRetrofit = new Retrofit.Builder()
                .client(mOkHttpClient)
                .baseUrl(Config.sApiUrl)
                .addConverterFactory(GsonConverterFactory.create())
                // Callbacks on the main thread, as Retrofit's Android platform delivers them
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();

        mApi = mRetrofit.create(Api.class);
    }

    /**
     * A failed build is not cached. INSTANCE stays null and the stack trace is printed, so the
     * next call tries again, for example once Config.sApiUrl has been set.
     */
    private static HttpMgr getInstance() {
        if (INSTANCE == null) {
            try {
                INSTANCE = new HttpMgr();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return INSTANCE;
    }

    public static Api getApi() {
        // When construction fails, requireNonNull turns the null into a NullPointerException at
        // the caller instead of handing back a null Api.
        return Objects.requireNonNull(getInstance()).mApi;
    }
}
