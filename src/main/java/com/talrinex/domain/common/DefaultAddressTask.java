/*
 * Queries the repository's defaultAddress with the request map. The repository answers through
 * AddressListCallback, so the result is a List of AddressMode rather than a single address. That
 * list is wrapped unchanged in ResponseValue, and errors are forwarded with their code and
 * message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.AddressMode;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class DefaultAddressTask extends UseCase<DefaultAddressTask.RequestValues,DefaultAddressTask.ResponseValue> {

    @Override
    protected void executeUseCase(DefaultAddressTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .defaultAddress(values.map, new DataSourceCallbacks.AddressListCallback() {
                    @Override
                    public void onOk(List<AddressMode> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        List<AddressMode> data;

        public ResponseValue(List<AddressMode> data) {
            this.data = data;
        }

        /**
         * Callers must handle however many entries the repository returned, including none; the
         * task does not pick one out.
         */
        public List<AddressMode> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
