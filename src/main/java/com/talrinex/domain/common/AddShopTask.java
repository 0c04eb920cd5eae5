/*
 * Forwards a string-keyed, string-valued parameter map to the repository's addShop call and relays
 * the outcome to the use-case callback. No data comes back on success, and the error code and
 * message are passed through as received.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class AddShopTask extends UseCase<AddShopTask.RequestValues, AddShopTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .addShop(requestValues.map, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // onSuccess receives null rather than an empty ResponseValue, so a caller
                        // that checks the response for null will also see null on success.
                        getUseCaseCallback().onSuccess(null);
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
    }
}
