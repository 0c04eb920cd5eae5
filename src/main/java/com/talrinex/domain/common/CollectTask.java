/*
 * Calls the repository's collect method with the caller's map and reports the boolean it returns.
 * The BooleanCallback result is stored in ResponseValue on success. Errors go to the use case
 * callback with the code and message untouched.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 收藏或者取消
 */
public class CollectTask extends UseCase<CollectTask.RequestValues,CollectTask.ResponseValue> {
    @Override
    protected void executeUseCase(CollectTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .collect(values.map, new DataSourceCallbacks.BooleanCallback() {
                    @Override
                    public void onOk(boolean dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This is a primitive, so a response always carries true or false and never null. What
         * each value means is decided by the repository's collect.
         */
        boolean data;

        public ResponseValue(boolean data) {
            this.data = data;
        }

        public boolean getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
