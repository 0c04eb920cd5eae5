/*
 * Requests a list of SendTimeModel entries through the repository's sendTime call, using a string
 * map of parameters, and returns the list in a ResponseValue. The order and contents come straight
 * from the repository callback, with no sorting or filtering here. On failure the error number and
 * message reach onError untouched.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SendTimeModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

/**
 * 查询配送周期
 */
public class SendTimeListTask extends UseCase<SendTimeListTask.RequestValues, SendTimeListTask.ResponseValue> {
    public SendTimeListTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).sendTime(values.map, new DataSourceCallbacks.SendTimeCallback() {

            @Override
            public void onOk(List<SendTimeModel> list) {
                // The list reference from the callback becomes the response's data, and no copy is
                // taken, so both sides share one list.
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
         * This map is read by executeUseCase only at execution time, so edits the caller makes
         * before then are included in the request.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is package-private, so classes in this package can reach it without getData.
         */
        List<SendTimeModel> data;

        public List<SendTimeModel> getData() {
            return data;
        }

        public ResponseValue(List<SendTimeModel> data) {
            this.data = data;
        }
    }
}
