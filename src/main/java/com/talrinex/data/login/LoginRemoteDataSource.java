/*
 * Sends login requests over HTTP through the Retrofit API from HttpMgr and turns each reply into
 * one callback call. Every login method enqueues a call with a CommonCallback subclass and lets
 * the superclass handle the response first. A body that reports success yields onOk with its data,
 * and a body that reports failure yields onError with the server's code and message. Without a
 * body, the inherited getBaseResp() is tried, then the fixed code -2; a transport failure always
 * gives -1. Calls are asynchronous, so the callback fires after the method has returned.
 */
package com.talrinex.data.login;

import android.text.TextUtils;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.LoginResp;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class LoginRemoteDataSource implements LoginDataSource {

    /**
     * Lazily created on the first getInstance call and then reused for the life of the process.
     */
    private static LoginRemoteDataSource INSTANCE;

    /**
     * The return type is the interface, so callers can't depend on members beyond LoginDataSource.
     */
    public static LoginDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new LoginRemoteDataSource();
        }
        return INSTANCE;
    }

    private LoginRemoteDataSource() {
    }

    @Override
    public void loginPhone(Map<String,String> map,final DataSourceCallbacks.LoginDataCallback callback) {
        // The map is serialized to a JSON object by Gson and sent as the request body, e.g.
        // {"mobile":"…","smsVerifyCode":"…"}.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));

        HttpMgr.getApi().loginPhone(requestBody)
                .enqueue(new CommonCallback<LoginResp>() {
                    @Override
                    public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                        // The superclass handler runs first, so any state it sets, such as what
                        // getBaseResp() returns, is in place before the branches below read it.
                        super.onResponse(call, response);
                        LoginResp body = response.body();
                        if (body != null) {
                            // A parsed body can still carry a server-side failure, so isSuccess
                            // decides between onOk and onError.
                            if (body.isSuccess()) {
                                callback.onOk(body.getData());
                            } else {
                                callback.onError(body.getCode(), body.getMessage());
                            }
                        } else {
                            // A null body happens when the reply could not be converted, for
                            // example on a non-2xx status; the inherited parsed response is tried
                            // before giving up.
                            BaseResp resp = getBaseResp();
                            if (resp != null) {
                                callback.onError(resp.getCode(), resp.getMessage());
                            } else {
                                // -2 marks "reply received but unusable", distinct from -1 for a
                                // call that never completed.
                                callback.onError(-2, "Response Failed");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResp> call, Throwable t) {
                        super.onFailure(call, t);
                        // The Throwable is not passed on; every transport failure reaches the
                        // caller as the same code and message.
                        callback.onError(-1, "Network Failed");
                    }
                });
    }

    @Override
    public void loginSms(String mPhone, String mCheckCode, final DataSourceCallbacks.LoginDataCallback callback) {
        // Logs in as the login screen's SMS mode does, so the server checks the code.
        Map<String, String> map = new HashMap<>();
        // The phone and code go under the keys the phone endpoint reads, so this request reuses
        // loginPhone's endpoint and JSON body.
        map.put("mobile", mPhone);
        map.put("smsVerifyCode", mCheckCode);
        HttpMgr.getApi().loginPhone(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map)))
                .enqueue(new CommonCallback<LoginResp>() {
                    @Override
                    public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                        super.onResponse(call, response);
                        LoginResp body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                callback.onOk(body.getData());
                            } else {
                                callback.onError(body.getCode(), body.getMessage());
                            }
                        } else {
                            BaseResp resp = getBaseResp();
                            if (resp != null) {
                                callback.onError(resp.getCode(), resp.getMessage());
                            } else {
                                callback.onError(-2, "Response Failed");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResp> call, Throwable t) {
                        super.onFailure(call, t);
                        callback.onError(-1, "Network Failed");
                    }
                });
    }

    @Override
    public void loginSocial(int sign, String mAccessToken, String mCode, final DataSourceCallbacks.LoginDataCallback callback) {
        // The values are mixed types (int sign, string tokens), so an Object map is used; it goes
        // to loginSocial directly rather than as a JSON body.
        Map<String, Object> map = new HashMap<>();
        map.put("sign", sign);
        // TextUtils.isEmpty is true for both null and "", so e.g. sign 2, token "" and code "abc"
        // send only {sign: 2, code: "abc"}.
        if (!TextUtils.isEmpty(mAccessToken)) {
            map.put("access_token", mAccessToken);
        }
        if (!TextUtils.isEmpty(mCode)) {
            map.put("code", mCode);
        }

        HttpMgr.getApi().loginSocial(map)
                .enqueue(new CommonCallback<LoginResp>() {
                    @Override
                    public void onResponse(Call<LoginResp> call, Response<LoginResp> response) {
                        super.onResponse(call, response);
                        LoginResp body = response.body();
                        if (body != null) {
                            if (body.isSuccess()) {
                                callback.onOk(body.getData());
                            } else {
                                callback.onError(body.getCode(), body.getMessage());
                            }
                        } else {
                            BaseResp resp = getBaseResp();
                            if (resp != null) {
                                callback.onError(resp.getCode(), resp.getMessage());
                            } else {
                                callback.onError(-2, "Response Failed");
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResp> call, Throwable t) {
                        super.onFailure(call, t);
                        callback.onError(-1, "Network Failed");
                    }
                });
    }

    @Override
    public void logout(DataSourceCallbacks.Callback callback) {

    }
}
