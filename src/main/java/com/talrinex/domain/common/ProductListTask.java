/*
 * Fetches products as a List<ProductListModel> through CommonRepository.productList and passes the
 * list to the UseCase callback. executeUseCase forwards the String-valued map from RequestValues.
 * onOk wraps the list in a ResponseValue, and onError relays the code and message as received.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ProductListModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class ProductListTask extends UseCase<ProductListTask.RequestValues, ProductListTask.ResponseValue> {

    @Override
    protected void executeUseCase(ProductListTask.RequestValues toRequestValue) {
        // The reply is a bare list rather than PageData, so any paging must be handled by the
        // caller through the values it puts in the map.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).productList(toRequestValue.map, new DataSourceCallbacks.ProductListCallback() {
            @Override
            public void onOk(List<ProductListModel> data) {
                // An empty list counts as success and is delivered like any other result.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<ProductListModel> data;

        public ResponseValue(List<ProductListModel> data) {
            this.data = data;
        }

        public List<ProductListModel> getData() {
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
