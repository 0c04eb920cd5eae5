/*
 * Calls getUserInfo on the CommonRepository built over CommonRemoteDataSource.getInstance(). On
 * success it serializes the LoginData to JSON with GsonUtils and stores it in the default
 * PreferencesRepository under Constants.PREFERENCE_LOGIN_DATA. Only then does it report the data
 * to the use-case callback in a ResponseValue. On failure it forwards the code and message and
 * writes nothing to preferences, so any earlier stored value stays.
 */
package com.talrinex.domain.common;

import com.talrinex.common.util.GsonUtils;
import com.talrinex.data.Constants;
import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.common.preference.PreferencesRepository;
import com.talrinex.data.http.data.LoginData;
import com.talrinex.domain.UseCase;

public class getUserInfoTask extends UseCase<getUserInfoTask.RequestValues, getUserInfoTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues requestValues) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).getUserInfo( new DataSourceCallbacks.LoginDataCallback() {
            @Override
            public void onOk(LoginData data) {

                String json = GsonUtils.fromObject(data);
                // The preference write is issued before onSuccess, so the store is updated ahead
                // of the success report.
                PreferencesRepository.getDefaultInstance().setString(Constants.PREFERENCE_LOGIN_DATA, json);

                // The same LoginData object that was serialized is handed on, so the caller sees
                // the values just written.
                getUseCaseCallback().onSuccess(new ResponseValue(data));

            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValue implements UseCase.ResponseValue {
        LoginData data;

        public ResponseValue(LoginData data) {
            this.data = data;
        }

        public LoginData getData() {
            return data;
        }
    }

}
