/*
 * Loads a page of CircleModel items by handing an Object-valued parameter map to the repository's
 * getSalesClbList call and wrapping the PageData result in a ResponseValue for onSuccess. Errors
 * bypass the wrapper and reach onError with their code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CircleModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CircleTask extends UseCase<CircleTask.RequestValues, CircleTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .getSalesClbList(requestValues.map, new DataSourceCallbacks.CircleListCallback() {
                    @Override
                    public void onOk(PageData<CircleModel> data) {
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
         * Kept by reference, not copied.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        /**
         * The page object is passed through whole, so the caller gets the PageData itself and
         * reads its items from it. No null check is made.
         */
        PageData<CircleModel> data;

        public PageData<CircleModel> getData() {
            return data;
        }

        public ResponseValue(PageData<CircleModel> data) {
            this.data = data;
        }
    }
}
