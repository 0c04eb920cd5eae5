/*
 * Asks the common repository to create a top-up order from caller-supplied parameters and returns
 * the created Order. executeUseCase passes the request map to clientCreateTopUpOrder with a
 * saveOrderCallback. That callback wraps the Order in ResponseValue on success and forwards
 * failures unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.Order;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class ClientCreateTopUpOrderTask extends UseCase<ClientCreateTopUpOrderTask.RequestValues, ClientCreateTopUpOrderTask.ResponseValue> {
    @Override
    protected void executeUseCase(ClientCreateTopUpOrderTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .clientCreateTopUpOrder(values.map, new DataSourceCallbacks.saveOrderCallback() {
                    @Override
                    public void onOk(Order dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        Order data;

        public ResponseValue(Order data) {
            this.data = data;
        }

        public Order getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Values are typed as Object rather than String, unlike the other tasks in this package,
         * so non-string parameters can reach clientCreateTopUpOrder as they are. The map is stored
         * by reference, not copied.
         */
        private Map<String , Object> map;

        public RequestValues(Map<String , Object> map) {
            this.map=map;
        }
    }
}
