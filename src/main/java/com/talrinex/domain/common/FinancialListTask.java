/*
 * Loads FinancialDetailModel entries by passing the request map to the repository's FinancialList
 * and relaying the result to the use case callback. A successful list becomes the data of a new
 * ResponseValue, and a failure keeps the repository's code and message. The two nested classes
 * only carry the map in and the list out.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.FinancialDetailModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class FinancialListTask extends UseCase<FinancialListTask.RequestValues, FinancialListTask.ResponseValue> {
    @Override
    protected void executeUseCase(FinancialListTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .FinancialList(values.map, new DataSourceCallbacks.FinancialListCallback() {
                    @Override
                    public void onOk(List<FinancialDetailModel> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<FinancialDetailModel> data;

        public ResponseValue(List<FinancialDetailModel> data) {
            this.data = data;
        }

        /**
         * Returns the list exactly as the repository supplied it, without copying, so an empty or
         * null list from the repository reaches the caller as is.
         */
        public List<FinancialDetailModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }
}
