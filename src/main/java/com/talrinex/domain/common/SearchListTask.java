/*
 * Runs a search with a string map of parameters through the repository and returns the resulting
 * SearchModel wrapped in a ResponseValue. Data flows from the caller's map to the repository's
 * search call, then to SearchCallback.onOk, and out through getData. Errors skip the wrapping and
 * go straight to onError with the repository's code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SearchModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 根据关键字查询用户
 */
public class SearchListTask extends UseCase<SearchListTask.RequestValues, SearchListTask.ResponseValue> {
    public SearchListTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        // The parameter map is sent as built by the caller, and no keyword or paging keys are
        // added here.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).search(values.map, new DataSourceCallbacks.SearchCallback() {

            @Override
            public void onOk(SearchModel model) {
                // The model object is handed on without copying or checks.
                getUseCaseCallback().onSuccess(new ResponseValue(model));
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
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
        /**
         * This field is package-private, so the same package can read it without getData.
         */
        SearchModel data;

        public SearchModel getData() {
            return data;
        }

        public ResponseValue(SearchModel data) {
            this.data = data;
        }
    }
}
