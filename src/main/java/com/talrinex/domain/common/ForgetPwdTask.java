/*
 * Submits a forgotten-password request built from the caller's map to the repository's forgetPwd
 * and reports only whether it succeeded. Because the Callback carries no data, onOk hands null to
 * onSuccess, while onError passes the code and message along.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class ForgetPwdTask  extends UseCase<ForgetPwdTask.RequestValues,ForgetPwdTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).forgetPwd(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }

    /**
     * Left empty and never created by this task; the success response callers see is null.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

    }
    public static class RequestValues implements UseCase.RequestValues {
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }

}
