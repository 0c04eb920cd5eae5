/*
 * Submits an order as a JSON string through the repository's saveOrder call and returns the Order
 * that the callback yields. onOk wraps that Order in a ResponseValue, which callers read through
 * getData. onError passes the code and message through without building a response.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.Order;
import com.talrinex.domain.UseCase;

/**
 * 提交销售订单
 */
public class SaveOrderTask extends UseCase<SaveOrderTask.RequestValues, SaveOrderTask.ResponseValue> {
    public SaveOrderTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).saveOrder(values.json, new DataSourceCallbacks.saveOrderCallback() {

            @Override
            public void onOk(Order order) {
                // The Order is stored as received, and no check here guards against a null value.
                getUseCaseCallback().onSuccess(new ResponseValue(order));
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Passed unchanged to saveOrder, so its format is whatever that call accepts.
         */
        private String json;

        public RequestValues(String json) {
            this.json = json;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is package-private, so classes in this package can read it directly as well
         * as through getData.
         */
        Order data;

        public Order getData() {
            return data;
        }

        public ResponseValue(Order data) {
            this.data = data;
        }
    }
}
