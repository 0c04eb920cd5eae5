/*
 * Loads one OrderDetailModel via CommonRepository.orderDetail and passes it to the UseCase
 * callback. executeUseCase sends the String-valued map from RequestValues. The anonymous
 * orderDetailCallback wraps a successful result in a ResponseValue and forwards any failure's code
 * and message to onError unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.OrderDetailModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class OrderDetailTask extends UseCase<OrderDetailTask.RequestValues, OrderDetailTask.ResponseValue> {

    @Override
    protected void executeUseCase(OrderDetailTask.RequestValues toRequestValue) {
        // The map is String to String here, so numeric values must be turned into text before the
        // request is built.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).orderDetail(toRequestValue.map, new DataSourceCallbacks.orderDetailCallback() {
            @Override
            public void onOk(OrderDetailModel data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                // For example, onError(404, "not found") from the repository reaches the caller as
                // exactly onError(404, "not found").
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        OrderDetailModel data;

        public ResponseValue(OrderDetailModel data) {
            this.data = data;
        }

        public OrderDetailModel getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

}
