/*
 * Submits an Object-valued parameter map to the repository's checkPwd call. Success yields an
 * empty ResponseValue, and any failure yields onError with the code and message passed through.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class CheckPwdTask extends UseCase<CheckPwdTask.RequestValues, CheckPwdTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .checkPwd(requestValues.map, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // Success is signalled by the callback itself, not by data. The
                        // ResponseValue here is empty but non-null, unlike the tasks that pass
                        // null.
                        getUseCaseCallback().onSuccess(new ResponseValue());
                    }

                    @Override
                    public void onError(int code, String message) {
                        getUseCaseCallback().onError(code, message);
                    }
                });
    }

    public static class RequestValues implements UseCase.RequestValues {

        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
