/*
 * Obtains a ConsumeTotal summary by passing the request map to the repository's consumeTotal with
 * a consumeTotalCallback. A successful result is wrapped in ResponseValue for the use case
 * callback. A failure forwards the repository's code and message as they came.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ConsumeTotal;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class ConsumeTotalTask extends UseCase<ConsumeTotalTask.RequestValues,ConsumeTotalTask.ResponseValue> {
    @Override
    protected void executeUseCase(ConsumeTotalTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .consumeTotal(values.map, new DataSourceCallbacks.consumeTotalCallback() {
                    // Each call builds a fresh ResponseValue around the ConsumeTotal object, which
                    // is passed on without copying.
                    @Override
                    public void onOk(ConsumeTotal dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        ConsumeTotal data;

        public ResponseValue(ConsumeTotal data) {
            this.data = data;
        }

        public ConsumeTotal getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Read by executeUseCase through the enclosing class. A null map is not rejected and
         * reaches consumeTotal as is.
         */
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
