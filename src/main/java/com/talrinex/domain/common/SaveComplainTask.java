/*
 * Submits a string-keyed map to the repository's commitComplain call and passes the result on to
 * the use-case callback. Errors keep the repository's numeric code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 用户端，提交投诉
 */
public class SaveComplainTask extends UseCase<SaveComplainTask.RequestValues, SaveComplainTask.ResponseValue> {
    public SaveComplainTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).commitComplain(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // onSuccess receives null instead of a ResponseValue, so listeners should treat
                // success as a signal only and not dereference the argument.
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * The constructor stores this reference as given, and executeUseCase reads it directly
         * when the request is made.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    /**
     * Serves only as the type parameter, because success here hands over null.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
