/*
 * Fetches a list of SelectProductModel items for a string map of filters through the repository's
 * selectModel call and returns that list inside a ResponseValue. The list from the callback is
 * passed on as received, so its size and order are whatever the repository delivered. A failure
 * arrives only through onError, with the repository's code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SelectProductModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

/**
 * 查询产品列表
 */
public class SelectModelTask extends UseCase<SelectModelTask.RequestValues, SelectModelTask.ResponseValue> {


    public SelectModelTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).selectModel(values.map, new DataSourceCallbacks.SelectModelCallback() {
            @Override
            public void onOk(List<SelectProductModel> list) {
                // The list is wrapped by reference, so changes a listener makes to it affect the
                // same object the callback produced.
                getUseCaseCallback().onSuccess(new ResponseValue(list));
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Only String values are accepted, so numeric filters must be converted to text before
         * building the request.
         */
        private Map<String,String> map;
        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is package-private and set once in the constructor. getData returns the same
         * reference.
         */
        List<SelectProductModel> data;

        public ResponseValue(List<SelectProductModel> data) {
            this.data = data;
        }

        public List<SelectProductModel> getData() {
            return data;
        }
    }
}
