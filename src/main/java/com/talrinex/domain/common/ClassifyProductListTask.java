/*
 * Fetches a list of product models through the common repository and hands it to the use case's
 * callback. executeUseCase passes the request map to classifyProductList. The anonymous
 * ProductListCallback then either wraps a successful list in ResponseValue or passes the error
 * code and message straight through. RequestValues and ResponseValue only carry data into and out
 * of that one call.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ProductListModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class ClassifyProductListTask extends UseCase<ClassifyProductListTask.RequestValues,ClassifyProductListTask.ResponseValue> {
    @Override
    protected void executeUseCase(ClassifyProductListTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .classifyProductList(values.map, new DataSourceCallbacks.ProductListCallback() {
                    @Override
                    public void onOk(List<ProductListModel> dataBean) {
                        // getUseCaseCallback is looked up when the repository answers, not when
                        // the request starts, so whichever callback the use case holds at that
                        // moment gets the result.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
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
            this.map=map;
        }
    }
}
