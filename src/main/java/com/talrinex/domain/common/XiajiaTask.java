/*
 * Calls xiajia on the CommonRepository built over CommonRemoteDataSource.getInstance() with the
 * map from RequestValues. onOk becomes onSuccess with a fresh empty ResponseValue, and onError
 * forwards the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class XiajiaTask extends UseCase<XiajiaTask.RequestValues, XiajiaTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).xiajia(values.map , new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // Unlike the update tasks in this package, success sends a non-null ResponseValue,
                // so a handler receives an object, although it holds no data.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });

    }


    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Values are typed Object here, not String as in the other map-based tasks of this
         * package, so callers may put non-string values.
         */
        private Map<String, Object> map;


        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }

    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
