/*
 * Sends a string map to the repository's smsVerificationCode call and returns the
 * SmsVerificationCode object that its callback delivers, wrapped in a ResponseValue. Data flows
 * from the caller's map through smsVerificationCodeCallback.onOk to getData. An error skips the
 * wrapper and reaches onError with the repository's code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SmsVerificationCode;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 短信验证
 */
public class SmsVerifyTask extends UseCase<SmsVerifyTask.RequestValues, SmsVerifyTask.ResponseValue> {
    public SmsVerifyTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).smsVerificationCode(values.map, new DataSourceCallbacks.smsVerificationCodeCallback() {

            @Override
            public void onOk(SmsVerificationCode code) {
                // The result object is wrapped as received, and no null check or copy is made.
                getUseCaseCallback().onSuccess(new ResponseValue(code));
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Only string values are allowed, so phone numbers or codes must be supplied as text.
         */
        private Map<String, String> map;
        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is package-private, so other classes in the package can read it without
         * calling getData.
         */
        SmsVerificationCode data;

        public SmsVerificationCode getData() {
            return data;
        }

        public ResponseValue(SmsVerificationCode data) {
            this.data = data;
        }
    }
}
