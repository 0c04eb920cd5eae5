/*
 * Loads HomeListModel entries by calling the repository's homeList with the request map and a
 * HomeListllback. A successful list is wrapped in ResponseValue for the use case callback. An
 * error is forwarded with the repository's code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HomeListModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class  HomeListTask extends UseCase<HomeListTask.RequestValues,HomeListTask.ResponseValue> {
    @Override
    protected void executeUseCase(HomeListTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .homeList(values.map, new DataSourceCallbacks.HomeListllback() {
                    @Override
                    public void onOk(List<HomeListModel> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    // Errors are not retried or translated here, so whoever receives the use case
                    // callback sees the repository's own code and message.
                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        List<HomeListModel> data;

        public ResponseValue(List<HomeListModel> data) {
            this.data = data;
        }

        public List<HomeListModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Assigned at construction without copying, so later edits to the caller's map are what
         * homeList receives.
         */
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
