/*
 * Hands a JSON string to the repository's saveMemberAddress call and signals completion through
 * the use-case callback. The repository answers through a string callback, but the task passes on
 * only whether the call succeeded or failed, with the error code and message on failure.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

/**
 * 添加地址
 */
public class SaveMemberAddressTask extends UseCase<SaveMemberAddressTask.RequestValues, SaveMemberAddressTask.ResponseValue> {
    public SaveMemberAddressTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).saveMemberAddress(values.json, new DataSourceCallbacks.StringCallback() {


            @Override
            public void onOk(String data) {
                // The string given to onOk is discarded, and the empty ResponseValue carries none
                // of it, so a caller needing the server's reply cannot get it from this task.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                // Error code and message are relayed without change.
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Handed to saveMemberAddress without parsing.
         */
        private String json;
        public RequestValues(String json) {
            this.json = json;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
