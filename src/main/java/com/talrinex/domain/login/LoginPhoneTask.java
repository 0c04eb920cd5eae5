/*
 * Logs in by phone through the login repository, passing the request map on unchanged. On success
 * it stores the token and the JSON form of the login data in the default preferences, then reports
 * an empty success. Failures keep the repository's code and message. Whatever reads the session
 * after onSuccess therefore finds both entries already written.
 */
package com.talrinex.domain.login;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.Constants;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.data.login.LoginRemoteDataSource;
import com.talrinex.data.login.LoginRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 手机号登录: on success the session (token and login data) is stored before onSuccess.
 */
public class LoginPhoneTask extends UseCase<LoginPhoneTask.RequestValues, LoginPhoneTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        LoginRepository.getInstance(LoginRemoteDataSource.getInstance()).loginPhone(requestValues.map, new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {
                // Both preferences are written before onSuccess, so a listener that checks for a
                // session on success already sees the token.
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_TOKEN, data.getToken());
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, GsonUtils.fromObject(data));
                // The response carries nothing; callers read the stored login data instead.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int code, String errorMsg) {
                getUseCaseCallback().onError(code, errorMsg);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Passed as-is to the repository as the login form fields.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
    }
}
