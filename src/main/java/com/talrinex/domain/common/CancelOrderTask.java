/*
 * Passes the request map to the repository's cancelOrder call and relays only the outcome. Success
 * reaches onSuccess with a null response, and failure reaches onError with the code and message
 * intact.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CancelOrderTask extends UseCase<CancelOrderTask.RequestValues, CancelOrderTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .cancelOrder(requestValues.map, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // No ResponseValue is built on success, so handlers must treat the
                        // response as null here.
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
         * The caller's map itself is stored, and it takes string values only.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
