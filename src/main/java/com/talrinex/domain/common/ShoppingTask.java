/*
 * Loads a list of ProductModel items through the repository's shoppingList call with a string map
 * of parameters and returns it wrapped in a ResponseValue. Data moves from the caller's map
 * through ShoppingListCallback.onOk to getData. Errors bypass the wrapper and arrive at onError
 * with the repository's own code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ProductModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

/**
 * 查询配送产品
 */
public class ShoppingTask extends UseCase<ShoppingTask.RequestValues, ShoppingTask.ResponseValue> {
    public ShoppingTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).shoppingList(values.map, new DataSourceCallbacks.ShoppingListCallback() {

            @Override
            public void onOk(List<ProductModel> list) {
                // The callback's list is stored by reference, so a listener that edits it changes
                // the same list.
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
         * Keys and values are passed unchanged, and this task neither validates nor adds any
         * parameters.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is package-private, so it is directly readable within the package in addition
         * to the getter.
         */
        List<ProductModel> data;

        public List<ProductModel> getData() {
            return data;
        }

        public ResponseValue(List<ProductModel> data) {
            this.data = data;
        }
    }
}
