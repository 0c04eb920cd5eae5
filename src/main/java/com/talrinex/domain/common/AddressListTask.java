/*
 * Fetches a list of AddressMode entries by passing the request map to the repository's addressList
 * call, then wraps the returned list in a ResponseValue for the use-case callback. Errors skip the
 * wrapper and hand the code and message straight to onError.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.AddressMode;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class AddressListTask extends UseCase<AddressListTask.RequestValues, AddressListTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .addressList(requestValues.map, new DataSourceCallbacks.AddressListCallback() {
                    @Override
                    public void onOk(List<AddressMode> data) {
                        // The list from the data layer is stored as-is in the response. No
                        // copying, filtering or null check happens here, so an empty or null list
                        // reaches the caller unchanged.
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

        List<AddressMode> data;

        public List<AddressMode> getData() {
            return data;
        }

        public ResponseValue(List<AddressMode> data) {
            this.data = data;
        }
    }
}
