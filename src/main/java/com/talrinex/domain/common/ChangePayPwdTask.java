/*
 * Sends an Object-valued parameter map to the repository's changePayPwd call and reports the
 * outcome through the use-case callback. Success yields an empty ResponseValue, and failure yields
 * the code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class ChangePayPwdTask extends UseCase<ChangePayPwdTask.RequestValues, ChangePayPwdTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .changePayPwd(requestValues.map, new DataSourceCallbacks.Callback() {
                    @Override
                    public void onOk() {
                        // An empty ResponseValue is sent instead of null, so success handlers get
                        // a non-null response even though it carries no data.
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
