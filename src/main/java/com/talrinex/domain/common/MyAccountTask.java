/*
 * Lists account entries page by page through CommonRepository.myAccountList and reports the page
 * to the UseCase callback. executeUseCase supplies the map from RequestValues. The anonymous
 * MyAccountListCallback then either wraps the PageData<MyAccountModel> in a ResponseValue for
 * onSuccess or forwards the error code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.MyAccountModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class MyAccountTask extends UseCase<MyAccountTask.RequestValues, MyAccountTask.ResponseValue> {

    @Override
    protected void executeUseCase(MyAccountTask.RequestValues toRequestValue) {
        // The map goes over as the same reference the caller passed to RequestValues; nothing here
        // copies or validates it.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).myAccountList(toRequestValue.map, new DataSourceCallbacks.MyAccountListCallback() {
            @Override
            public void onOk(PageData<MyAccountModel> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * Holds whatever onOk received, including null, and getData returns it as is.
         */
        PageData<MyAccountModel> data;

        public ResponseValue(PageData<MyAccountModel> data) {
            this.data = data;
        }

        public PageData<MyAccountModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

}
