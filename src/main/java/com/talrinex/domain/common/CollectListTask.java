/*
 * Loads a list of CollectModel items by passing the request map to the repository's collectList
 * and relaying the outcome to the use case callback. On success one ResponseValue is built around
 * the list. On error the numeric code and message are kept, with no retry or mapping.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CollectModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

/**
 * 收藏列表
 */
public class CollectListTask extends UseCase<CollectListTask.RequestValues,CollectListTask.ResponseValue> {
    @Override
    protected void executeUseCase(CollectListTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .collectList(values.map, new DataSourceCallbacks.CollectListCallback() {
                    @Override
                    public void onOk(List<CollectModel> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        List<CollectModel> data;

        public ResponseValue(List<CollectModel> data) {
            this.data = data;
        }

        /**
         * Returns the same list object the repository delivered, so changes made by one caller are
         * visible to anyone else holding this ResponseValue.
         */
        public List<CollectModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Read directly by executeUseCase through the enclosing class, with no null check, so a
         * null map reaches collectList as is.
         */
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
