/*
 * Fetches a single KefuModel through CommonRepository.kefu and reports it to the UseCase callback.
 * The request map goes from RequestValues to the repository unchanged. A successful reply is
 * wrapped in a ResponseValue for onSuccess, and a failure reaches onError with the same code and
 * message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.KefuModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class KefuTask extends UseCase<KefuTask.RequestValues, KefuTask.ResponseValue> {

    @Override
    protected void executeUseCase(KefuTask.RequestValues toRequestValue) {
        // Only the map is sent; RequestValues carries nothing else, and a null RequestValues fails
        // on this dereference.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).kefu(toRequestValue.map, new DataSourceCallbacks.KefuCallback() {
            @Override
            public void onOk(KefuModel data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                // The error is relayed as given, so onError(500, "busy") from the data layer
                // reaches the caller as onError(500, "busy").
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        KefuModel data;

        public ResponseValue(KefuModel data) {
            this.data = data;
        }

        public KefuModel getData() {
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
