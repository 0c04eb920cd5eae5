/*
 * Requests a page of CLFlowerModel items by passing an Object-valued parameter map to the
 * repository's clFlower call, then wraps the PageData result in a ResponseValue for onSuccess. A
 * failure reaches onError with the code and message as received.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.CLFlowerModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CLFlowerTask extends UseCase<CLFlowerTask.RequestValues, CLFlowerTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .clFlower(requestValues.map, new DataSourceCallbacks.CLFlowerCallback() {
                    @Override
                    public void onOk(PageData<CLFlowerModel> data) {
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
         * Object values let the caller mix numbers and strings in one map. The map is kept by
         * reference, so any edits the caller makes before the task runs are what clFlower
         * receives.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * The PageData object is passed on whole rather than unwrapped, so the caller reads the
         * items from it.
         */
        PageData<CLFlowerModel> data;

        public PageData<CLFlowerModel> getData() {
            return data;
        }

        public ResponseValue(PageData<CLFlowerModel> data) {
            this.data = data;
        }
    }
}
