/*
 * Calls waterList on the CommonRepository built over CommonRemoteDataSource.getInstance() with the
 * map from RequestValues. It wraps the delivered list of WaterListModel in a ResponseValue for the
 * use-case callback. Failures pass their code and message through unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.WaterListModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class WaterListTask extends UseCase<WaterListTask.RequestValues, WaterListTask.ResponseValue> {



    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).waterList(values.map ,new DataSourceCallbacks.WaterListCallback() {
            @Override
            public void onOk(List<WaterListModel> data) {
                // Every successful response produces a new ResponseValue; an empty list is
                // reported as success, not as an error.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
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

        List<WaterListModel> data;

        /**
         * The list is kept by reference without a copy or null check, so later changes to that
         * list are visible through getData.
         */
        public ResponseValue(List<WaterListModel> data) {
            this.data = data;
        }

        public List<WaterListModel> getData() {
            return data;
        }
    }
}
