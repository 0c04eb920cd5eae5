/*
 * Sends the request map to the repository's cancelComplain call and reports only whether it
 * worked. onOk becomes onSuccess with a null response, and onError passes the code and message
 * through.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CancelComplainTask extends UseCase<CancelComplainTask.RequestValues, CancelComplainTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .cancelComplain(requestValues.map, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // A null response is delivered rather than an empty ResponseValue, so a
                        // success handler must not dereference it.
                        getUseCaseCallback().onSuccess(null);
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Held by reference. It takes string values only, unlike the Object-valued maps that some
         * other tasks here accept.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
