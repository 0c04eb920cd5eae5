/*
 * Submits the request map to the repository's bindingCoupon call, which answers with a string.
 * That string is wrapped in a ResponseValue as msg, and failures pass their code and message to
 * the use-case callback unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class BindingCouponTask extends UseCase<BindingCouponTask.RequestValues, BindingCouponTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .bindingCoupon(requestValues.map, new DataSourceCallbacks.StringCallback() {
                    @Override
                    public void onOk(String data) {
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * Carries the string from StringCallback.onOk as received. This class does not check it,
         * so it may be empty or null if the data layer delivers that.
         */
        String msg;

        public String getMsg() {
            return msg;
        }

        public ResponseValue(String msg) {
            this.msg = msg;
        }
    }
}
