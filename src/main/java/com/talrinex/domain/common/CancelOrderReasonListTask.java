/*
 * Fetches cancellation reasons by passing the request map together with an int type to the
 * repository's cancelReason call, then wraps the returned CancelOrderReson list in a ResponseValue
 * for onSuccess. Errors pass their code and message to onError unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CancelOrderReson;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class CancelOrderReasonListTask extends UseCase<CancelOrderReasonListTask.RequestValues, CancelOrderReasonListTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .cancelReason(requestValues.map, requestValues.type, new DataSourceCallbacks.CancelReasonCallback() {
                    @Override
                    public void onOk(List<CancelOrderReson> data) {
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private int type;
        private Map<String, String> map;

        /**
         * Arguments come in map, type order, which matches the order cancelReason takes them, even
         * though the fields are declared the other way round.
         */
        public RequestValues(Map<String, String> map, int type) {
            this.map = map;
            this.type = type;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<CancelOrderReson> data;

        public List<CancelOrderReson> getData() {
            return data;
        }

        public ResponseValue(List<CancelOrderReson> data) {
            this.data = data;
        }
    }
}
