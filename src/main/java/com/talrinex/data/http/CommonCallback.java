package com.talrinex.data.http;

import com.google.gson.Gson;
import com.talrinex.common.util.Ll;
import com.talrinex.data.http.response.BaseResp;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Base of every request callback. When a reply has no parsed body (a non-2xx status), the envelope
 * is read from its error body, if any, and kept for getBaseResp().
 */
public abstract class CommonCallback<T> implements Callback<T> {

    private BaseResp mBaseResp;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        ResponseBody errorBody = response.errorBody();
        if (response.body() == null && errorBody != null) {
            try {
                mBaseResp = new Gson().fromJson(errorBody.string(), BaseResp.class);
            } catch (Exception e) {
                Ll.w("CommonCallback", "unreadable error body: " + e);
            }
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        Ll.w("CommonCallback", call.request().url() + " failed: " + t);
    }

    public BaseResp getBaseResp() {
        return mBaseResp;
    }
}
