/*
 * Fetches child classification entries by passing a string-valued request map to the repository's
 * classifyChild call, then wraps the ClassifyChildModel list in a ResponseValue for onSuccess.
 * Failures forward their code and message to onError unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ClassifyChildModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class ClassifyChildTask extends UseCase<ClassifyChildTask.RequestValues, ClassifyChildTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .classifyChild(requestValues.map, new DataSourceCallbacks.ClassifyChildCallback() {
                    @Override
                    public void onOk(List<ClassifyChildModel> data) {
                        // A new ResponseValue is created for each successful response and holds
                        // the list by reference, so the caller sees the same list object the data
                        // layer delivered.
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
         * Takes string values only, and the caller's map is stored as given.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        List<ClassifyChildModel> data;

        public List<ClassifyChildModel> getData() {
            return data;
        }

        public ResponseValue(List<ClassifyChildModel> data) {
            this.data = data;
        }
    }
}
