/*
 * Submits a map of certification data through the repository's certification call and turns its
 * plain ok/error callback into use-case results. No null or key checks happen here, so the
 * repository's handling of the map decides the outcome.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 提交证件照
 */
public class RenZhengTask extends UseCase<RenZhengTask.RequestValues, RenZhengTask.ResponseValue> {
    public RenZhengTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).certification(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // A new ResponseValue is built for each success even though it holds nothing, so
                // listeners receive a non-null value.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Read directly by executeUseCase; the constructor stores the caller's map reference, so
         * later changes to that map are visible here.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
