/*
 * Asks the repository's delMemberAddress to delete an address described by the request map and
 * reports only success or failure. The plain Callback carries no data, so onOk signals success
 * with a null response and onError forwards the code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class DelAddressTask extends UseCase<DelAddressTask.RequestValues,DelAddressTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).delMemberAddress(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }

    /**
     * Never instantiated by this task. Callers receive null from onSuccess and must not read
     * fields from the response.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }

}
