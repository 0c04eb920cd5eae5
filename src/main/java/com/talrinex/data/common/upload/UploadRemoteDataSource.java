/*
 * Uploads one image file to the server as a multipart form part and maps the reply onto an upload
 * callback. A lazily created singleton builds the request body from the file path and sends it
 * through the shared Api from HttpMgr. On the callback thread that HttpMgr configures, it reports
 * either the returned data or an error code and message. Every outcome ends in exactly one onOk or
 * onError call.
 */
package com.talrinex.data.common.upload;

import com.talrinex.common.util.Ll;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.http.CommonCallback;
import com.talrinex.data.http.HttpMgr;
import com.talrinex.data.http.response.BaseResp;
import com.talrinex.data.http.response.UploadResp;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UploadRemoteDataSource implements UploadDataSource {
    private static UploadRemoteDataSource INSTANCE;

    public static UploadRemoteDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new UploadRemoteDataSource();
        }
        return INSTANCE;
    }

    private UploadRemoteDataSource() {

    }

    @Override
    public void request(String keyName, String filePath, final DataSourceCallbacks.UploadImgCallback callback) {
        // OkHttp reads a File body only when it writes the request, so a missing or unreadable
        // path does not fail here; it surfaces later through onFailure.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*; charset=utf-8"), new File(filePath));
        // The form field is always named "file", and keyName is sent as the filename of that part,
        // not as the field name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", keyName, requestBody);

        Ll.i("UPLOAD", "上传图片 -> keyName: file fileName: " + keyName + " filePath: " + filePath);

        HttpMgr.getApi().uploadImage(part).enqueue(new CommonCallback<UploadResp>() {
            @Override
            public void onResponse(Call<UploadResp> call, Response<UploadResp> response) {
                super.onResponse(call, response);

                UploadResp uploadResp = response.body();

                // A null body means Retrofit produced no parsed payload, as for a non-2xx status.
                // In that case the error reply from getBaseResp of the base callback is tried, and
                // -2 is reported only if that is also null.
                if (uploadResp != null) {
                    if (uploadResp.isSuccess()) {
                        callback.onOk(uploadResp.getData());
                    } else {
                        callback.onError(uploadResp.getCode(), uploadResp.getMessage());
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
            public void onFailure(Call<UploadResp> call, Throwable t) {
                super.onFailure(call, t);

                // Transport errors such as timeouts, or a file that could not be read, map to -1.
                // This keeps them distinct from the -2 used for a reply with no usable body.
                callback.onError(-1, "Network Failed");
            }
        });
    }
}
