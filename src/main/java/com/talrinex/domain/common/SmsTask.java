/*
 * Requests a verification code through RegisterRepository.requestCode and returns the string that
 * its callback yields as a ResponseValue read through getCode. Failures keep the repository's
 * error number and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.register.RegisterRemoteDataSource;
import com.talrinex.data.register.RegisterRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 发送验证码
 */
public class SmsTask extends UseCase<SmsTask.RequestValues, SmsTask.ResponseValue> {
    public SmsTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        // This task goes through RegisterRepository and its remote data source rather than
        // CommonRepository, unlike the other tasks in this package.
        RegisterRepository.getInstance(RegisterRemoteDataSource.getInstance()).requestCode(values.map,new DataSourceCallbacks.StringCallback() {


            @Override
            public void onOk(String code) {
                // The string delivered to onOk is stored as the response's code without checks.
                getUseCaseCallback().onSuccess(new ResponseValue(code));
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum,errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Request keys come entirely from the caller, and none are added here.
         */
        private Map<String, String> map;
        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is private and set only in the constructor, so getCode is the sole way to
         * read it.
         */
        private String code;

        public String getCode() {
            return code;
        }

        public ResponseValue(String code) {
            this.code = code;
        }
    }
}
