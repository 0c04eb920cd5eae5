/*
 * Asks the register repository for an image verification code, using the request map as the query
 * fields. The ImageCode that comes back is wrapped in the response for the caller to read through
 * getData. Errors pass through with the repository's code and message, and nothing is cached
 * between calls.
 */
package com.talrinex.domain.register;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.model.ImageCode;
import com.talrinex.data.register.RegisterRemoteDataSource;
import com.talrinex.data.register.RegisterRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 获取图片验证码
 */
public class RequestImgCodeTask extends UseCase<RequestImgCodeTask.RequestValues, RequestImgCodeTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        RegisterRepository.getInstance(RegisterRemoteDataSource.getInstance()).requestImgCode(requestValues.map, new DataSourceCallbacks.ImgCodeCallback() {
            @Override
            public void onOk(ImageCode imgcode) {
                // The ImageCode object is handed over directly, with no copy or check.
                getUseCaseCallback().onSuccess(new ResponseValue(imgcode));
            }

            @Override
            public void onError(int code, String errorMsg) {
                getUseCaseCallback().onError(code, errorMsg);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The ImageCode exactly as the repository returned it.
         */
        private ImageCode data;

        public ResponseValue(ImageCode data) {
            this.data = data;
        }

        public ImageCode getData() {
            return data;
        }
    }
}
