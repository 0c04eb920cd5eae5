/*
 * Requests a ConfigModel from the common repository's getCommonoptionValue using the caller's map
 * and delivers it through the use case callback. On success the model is wrapped in ResponseValue;
 * on error the code and message are passed along unchanged. RequestValues is declared before
 * ResponseValue here, but declaration order has no effect.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ConfigModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class ConfigTask extends UseCase<ConfigTask.RequestValues,
        ConfigTask.ResponseValue> {

    @Override
    protected void executeUseCase(ConfigTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .getCommonoptionValue(values.map, new DataSourceCallbacks.ConfigCallback() {
                    @Override
                    public void onOk(ConfigModel dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }

    // Used to wrap request data.
    public static class RequestValues implements   UseCase.RequestValues {
        private Map<String , String > map;

        public RequestValues(Map<String , String > map) {
            this.map=map;
        }
    }

    // Used to wrap response data.
    public static class ResponseValue implements UseCase.ResponseValue {
        ConfigModel data;

        /**
         * The parameter is named response, but it is simply the ConfigModel from onOk, stored
         * without copying. getData returns that same instance.
         */
        public ResponseValue(ConfigModel response) {
            this.data = response;
        }

        public ConfigModel getData() {
            return data;
        }
    }
}
