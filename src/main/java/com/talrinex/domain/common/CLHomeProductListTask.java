/*
 * Loads a page of CLProductList entries by sending the request map to the repository's
 * getHomeProduct call through a HomeProductListCallback. The PageData that comes back is wrapped
 * in a ResponseValue for onSuccess, and on failure the error code and message pass straight to
 * onError.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLProductList;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CLHomeProductListTask extends UseCase<CLHomeProductListTask.RequestValues, CLHomeProductListTask.ResponseValue> {

    @Override
    protected void executeUseCase(CLHomeProductListTask.RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .getHomeProduct(requestValues.map, new DataSourceCallbacks.HomeProductListCallback() {
                    @Override
                    public void onOk(PageData<CLProductList> data) {
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Unlike most request fields in these tasks, this one is package-private, so other classes
         * in the same package can read or replace it after construction.
         */
        Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        /**
         * Stores the page exactly as received, including a null page if the data layer delivers
         * one.
         */
        PageData<CLProductList> data;

        public PageData<CLProductList> getData() {
            return data;
        }

        /**
         * @param data 数据
         */
        public ResponseValue(PageData<CLProductList> data) {
            this.data = data;
        }
    }
}
