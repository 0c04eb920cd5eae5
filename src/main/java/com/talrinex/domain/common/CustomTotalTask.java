/*
 * Fetches a CustomTotalModel from the repository's customTotal using the caller's map and relays
 * the outcome to the use case callback. Success wraps the model in ResponseValue. An error passes
 * its code and message through without change.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CustomTotalModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CustomTotalTask extends UseCase<CustomTotalTask.RequestValues,CustomTotalTask.ResponseValue> {
    @Override
    protected void executeUseCase(CustomTotalTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .customTotal(values.map, new DataSourceCallbacks.CustomTotalCallback() {

                    @Override
                    public void onOk(CustomTotalModel dataBean) {
                        // getUseCaseCallback is called at this point, when the repository answers,
                        // so the result goes to whatever callback the use case holds then.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        CustomTotalModel data;

        public ResponseValue(CustomTotalModel data) {
            this.data = data;
        }

        public CustomTotalModel getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Kept by reference; the task never copies or checks it before handing it to customTotal.
         */
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
