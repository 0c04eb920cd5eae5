/*
 * Retrieves HomeDetailModel entries by sending the request map to the repository's homeListDetail,
 * then reports through the use case callback. The HomeListDetailCallback wraps a successful list
 * in ResponseValue and forwards a failure's code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HomeDetailModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class HomeListDetailTask extends UseCase<HomeListDetailTask.RequestValues,HomeListDetailTask.ResponseValue> {
    @Override
    protected void executeUseCase(HomeListDetailTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .homeListDetail(values.map, new DataSourceCallbacks.HomeListDetailCallback() {
                    // Each repository answer produces a fresh ResponseValue holding the list
                    // itself, with no copying or filtering.
                    @Override
                    public void onOk(List<HomeDetailModel> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        List<HomeDetailModel> data;

        public ResponseValue(List<HomeDetailModel> data) {
            this.data = data;
        }

        public List<HomeDetailModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * This is the only input. Whatever keys the caller puts here go to homeListDetail without
         * checks, and a null map is not rejected.
         */
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }

    }
}
