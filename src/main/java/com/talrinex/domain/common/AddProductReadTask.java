/*
 * Sends the caller's parameter map to the repository's addProductReadCount call and relays the
 * outcome to the use-case callback. Success carries no payload, and a failure passes its code and
 * message through unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class AddProductReadTask extends UseCase<AddProductReadTask.RequestValues, AddProductReadTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .addProductReadCount(requestValues.map, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // Success is reported with a null response, so a listener must not read
                        // fields from the value it receives.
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
         * Values are typed Object, so non-string parameters can be passed. The caller's map is
         * held by reference, not copied.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
