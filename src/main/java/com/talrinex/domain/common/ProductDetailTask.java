package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ProductModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * Fetches one ProductModel through CommonRepository.productDetail and hands it to the UseCase
 * callback. executeUseCase sends the String-valued map from RequestValues. The anonymous
 * ProductCallback wraps the result in a ResponseValue for onSuccess or forwards the error code and
 * message unchanged.
 */
public class ProductDetailTask extends UseCase<ProductDetailTask.RequestValues, ProductDetailTask.ResponseValue> {

    @Override
    protected void executeUseCase(ProductDetailTask.RequestValues toRequestValue) {
        // The map is not copied or checked here, and a null RequestValues throws before the
        // repository is reached.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).productDetail(toRequestValue.map, new DataSourceCallbacks.ProductCallback() {
            @Override
            public void onOk(ProductModel data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                // The failure is reported once, with the same code and message the data layer
                // gave, and no success follows it from this callback.
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        ProductModel data;

        public ResponseValue(ProductModel data) {
            this.data = data;
        }

        public ProductModel getData() {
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
