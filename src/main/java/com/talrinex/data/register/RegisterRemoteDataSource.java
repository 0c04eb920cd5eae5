/*
 * Sends registration, verification-code and image-code requests to the server and reports each
 * outcome through the caller's callback. Every method turns the request map into a JSON body with
 * Gson and enqueues an asynchronous call from HttpMgr.getApi(). Each one resolves the result the
 * same way: a successful body goes to onOk, an unsuccessful body passes its own code and message
 * to onError, a missing body falls back to the error from getBaseResp, and a transport failure
 * reports -1. Results arrive on the callback later, not before the method returns.
 */
package com.talrinex.data.register;

import android.util.Log;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.ImgCodeResp;
import com.talrinex.data.http.response.StringResp;
import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

//注册时用到
public class RegisterRemoteDataSource implements RegisterDataSource {
    /**
     * Created on the first getInstance call and reused afterwards; the class holds no other state.
     */
    private static RegisterRemoteDataSource INSTANCE;

    private RegisterRemoteDataSource() {

    }

    public static RegisterRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RegisterRemoteDataSource();
        }
        return INSTANCE;
    }

    @Override
    public void register(Map<String, String> map, final DataSourceCallbacks.Callback callback) {
        // The whole map becomes the JSON request body, so every key the caller adds is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8")
                , new Gson().toJson(map));
        Log.i("rewrwrew", "json==" + new Gson().toJson(map));
        // enqueue returns at once; the anonymous callback runs only after a response or failure
        // arrives.
        HttpMgr.getApi().register(requestBody).enqueue(new CommonCallback<BaseResp>() {
            @Override
            public void onResponse(Call<BaseResp> call, Response<BaseResp> response) {
                // The base CommonCallback handling runs before the body is inspected here.
                super.onResponse(call, response);
                BaseResp baseResp = response.body();
                if (baseResp != null) {
                    if (baseResp.isSuccess()) {
                        callback.onOk();
                    } else {
                        callback.onError(baseResp.getCode(), baseResp.getMessage());
                    }
                } else {
                    // With no body, the error is taken from getBaseResp. When that is also null,
                    // -2 "Response Failed" is reported, which callers can tell apart from the -1
                    // network case.
                    BaseResp errorResp = getBaseResp();
                    if (errorResp != null) {
                        callback.onError(errorResp.getCode(), errorResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResp> call, Throwable t) {
                super.onFailure(call, t);
                // Transport failures always report code -1, whatever the throwable was.
                callback.onError(-1, "Network Failed");
            }
        });
    }

    @Override
    public void requestCode(Map<String, String> map, final DataSourceCallbacks.StringCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(map));
        // The "type" entry is read from the map and passed as its own argument while also staying
        // in the JSON body; a map without "type" passes null there.
        HttpMgr.getApi().requestCode(map.get("type"), requestBody).enqueue(new CommonCallback<StringResp>() {
            @Override
            public void onResponse(Call<StringResp> call, Response<StringResp> response) {
                super.onResponse(call, response);
                StringResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        // The string payload of a successful response is handed to the caller
                        // unchanged.
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp errorResp = getBaseResp();
                    if (errorResp != null) {
                        callback.onError(errorResp.getCode(), errorResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<StringResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }

    @Override
    public void requestImgCode(Map<String, String> map, final DataSourceCallbacks.ImgCodeCallback callback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , new Gson().toJson(map));
        HttpMgr.getApi().requestImgCode(requestBody).enqueue(new CommonCallback<ImgCodeResp>() {
            @Override
            public void onResponse(Call<ImgCodeResp> call, Response<ImgCodeResp> response) {
                super.onResponse(call, response);
                ImgCodeResp resp = response.body();
                if (resp != null) {
                    if (resp.isSuccess()) {
                        // The image-code payload from ImgCodeResp is passed on as-is.
                        callback.onOk(resp.getData());
                    } else {
                        callback.onError(resp.getCode(), resp.getMessage());
                    }
                } else {
                    BaseResp errorResp = getBaseResp();
                    if (errorResp != null) {
                        callback.onError(errorResp.getCode(), errorResp.getMessage());
                    } else {
                        callback.onError(-2, "Response Failed");
                    }
                }
            }

            @Override
            public void onFailure(Call<ImgCodeResp> call, Throwable t) {
                super.onFailure(call, t);
                callback.onError(-1, "Network Failed");
            }
        });
    }
}
