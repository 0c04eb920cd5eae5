/*
 * Loads banner items by sending the request map to the repository's banner call. The resulting
 * BannerModel list is wrapped in a ResponseValue and handed to onSuccess, while a failure forwards
 * its code and message to onError without change.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.BannerModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class BannerTask extends UseCase<BannerTask.RequestValues, BannerTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .banner(requestValues.map, new DataSourceCallbacks.BannerCallback() {
                    @Override
                    public void onOk(List<BannerModel> data) {
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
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
         * Holds the list exactly as the data layer delivered it. getData returns that same
         * reference, so changes made through it are visible to anyone else holding this response.
         */
        List<BannerModel> data;

        public List<BannerModel> getData() {
            return data;
        }

        public ResponseValue(List<BannerModel> data) {
            this.data = data;
        }
    }
}
