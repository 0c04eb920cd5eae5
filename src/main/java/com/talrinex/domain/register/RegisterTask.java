/*
 * Submits a registration form map through the register repository and turns its plain onOk into an
 * empty success response. Errors are forwarded with the repository's code and message unchanged.
 * Nothing is stored locally, so a caller that wants a session must log in afterwards.
 */
package com.talrinex.domain.register;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.register.RegisterRemoteDataSource;
import com.talrinex.data.register.RegisterRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 注册
 */
public class RegisterTask extends UseCase<RegisterTask.RequestValues, RegisterTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        RegisterRepository.getInstance(RegisterRemoteDataSource.getInstance()).register(requestValues.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // The success carries no data, because the repository callback gives none.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int code, String errorMsg) {
                getUseCaseCallback().onError(code, errorMsg);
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
    }
}
