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
        // The repository uses a string callback here, but the returned string is dropped.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).saveMemberAddress(values.map, new DataSourceCallbacks.StringCallback() {


            @Override
            public void onOk(String data) {
                // Callers learn only that the save succeeded and receive an empty ResponseValue.
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * This field is a single String, not a collection. It is handed to saveMemberAddress
         * without parsing.
         */
        private String map;
        public RequestValues(String map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
