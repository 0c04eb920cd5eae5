/*
 * Calls updateProductNum on the CommonRepository obtained over
 * CommonRemoteDataSource.getInstance() with the map from RequestValues. A completed call is
 * reported as onSuccess with null, and a failure forwards its code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class UpdateProductNumTask extends UseCase<UpdateProductNumTask.RequestValues, UpdateProductNumTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).updateProductNum(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // The success argument is null, not an empty ResponseValue, so handlers must check
                // before using it.
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {
        /**
         * The map is stored by reference and passed on as-is; entries changed by the caller before
         * execution reach the request.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }

    }

    public static class ResponseValue implements UseCase.ResponseValue {

    }
}
