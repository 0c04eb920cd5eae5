/*
 * Sends a check-in parameter map through the repository's customerCheckIn call and relays the
 * outcome. A plain ok/error callback becomes onSuccess with an empty ResponseValue or onError with
 * the same code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 客户签到
 */
public class SignTask extends UseCase<SignTask.RequestValues, SignTask.ResponseValue> {
    public SignTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).customerCheckIn(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // Only the fact of success is reported, because the response holds no fields.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Object values let the caller mix strings and numbers, and the map is handed over without
         * conversion.
         */
        private Map<String, Object> map;
        public RequestValues(Map<String,Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
