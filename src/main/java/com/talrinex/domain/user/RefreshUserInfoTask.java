/*
 * Refreshes the user's information through the common repository, keyed by the ak string given in
 * the request. The LoginData that comes back is dropped, and success is reported with an empty
 * response. Errors keep the repository's code and message.
 */
package com.talrinex.domain.user;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoTask extends UseCase<RefreshUserInfoTask.RequestValues, RefreshUserInfoTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).refreshUserInfo(requestValues.ak, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {
                // The returned data is not passed on to the caller.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int code, String errorMsg) {
                getUseCaseCallback().onError(code, errorMsg);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String ak;

        public RequestValues(String ak) {
            this.ak = ak;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
