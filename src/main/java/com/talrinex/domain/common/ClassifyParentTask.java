/*
 * Fetches ClassifyParentModel entries by sending a string-valued request map to the repository's
 * classifyParent call, then wraps the returned list in a ResponseValue for onSuccess. On failure
 * the code and message go to onError as received.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ClassifyParentModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class ClassifyParentTask extends UseCase<ClassifyParentTask.RequestValues, ClassifyParentTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .classifyParent(requestValues.map, new DataSourceCallbacks.ClassifyParentCallback() {
                    @Override
                    public void onOk(List<ClassifyParentModel> data) {
                        // The list is not copied, filtered or checked for null or emptiness here,
                        // so whatever the data layer delivers reaches the caller as-is.
                        getUseCaseCallback().onSuccess(new ResponseValue(data));
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        /**
         * Read through getData, which returns this same list reference.
         */
        List<ClassifyParentModel> data;

        public List<ClassifyParentModel> getData() {
            return data;
        }

        public ResponseValue(List<ClassifyParentModel> data) {
            this.data = data;
        }
    }
}
