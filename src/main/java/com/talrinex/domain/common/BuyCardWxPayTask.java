/*
 * Starts a card purchase by handing one string id to the repository's buyVipCard call and, on
 * success, wraps the returned Order in a ResponseValue for the use-case callback. Unlike the
 * map-based tasks here, the request holds only this id, and errors forward their code and message
 * unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.Order;
import com.talrinex.domain.UseCase;

public class BuyCardWxPayTask extends UseCase<BuyCardWxPayTask.RequestValues, BuyCardWxPayTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .buyVipCard(requestValues.id, new DataSourceCallbacks.saveOrderCallback() {
                    @Override
                    public void onOk(Order data) {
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
         * Passed unchanged to buyVipCard.
         */
        private String id;

        public RequestValues(String id) {
            this.id = id;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The Order delivered through the saveOrderCallback. This task passes it on without
         * reading or checking any of its fields.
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
