/*
 * Creates a cash order through the repository's clientCreateCashOrder call using an Object-valued
 * parameter map. The TiXianResultBean that comes back is wrapped in a ResponseValue for onSuccess,
 * and a failure goes to onError with the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.TiXianResultBean;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CashOrderTask extends UseCase<CashOrderTask.RequestValues, CashOrderTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .clientCreateCashOrder(requestValues.map, new DataSourceCallbacks.TiXianCallback() {
                    @Override
                    public void onOk(TiXianResultBean data) {
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Object values allow numeric fields alongside strings. The map is kept by reference
         * rather than copied.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The result bean exactly as the data layer returned it. Nothing in this task reads or
         * checks it.
         */
        TiXianResultBean data;

        public TiXianResultBean getData() {
            return data;
        }

        public ResponseValue(TiXianResultBean data) {
            this.data = data;
        }
    }
}
