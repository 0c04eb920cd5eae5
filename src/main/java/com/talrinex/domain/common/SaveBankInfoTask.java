/*
 * Passes a map of bank details to the repository's saveBankInfo call and relays the result. onOk
 * becomes onSuccess with an empty ResponseValue. onError forwards the numeric code and message
 * unchanged, so callers see the repository's own error values.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 保存银行卡信息
 */
public class SaveBankInfoTask extends UseCase<SaveBankInfoTask.RequestValues, SaveBankInfoTask.ResponseValue> {
    public SaveBankInfoTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).saveBankInfo(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                getUseCaseCallback().onSuccess(new ResponseValue());
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                // No retry or translation of the error happens at this level.
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Object-typed values allow mixed field types, and the map is passed on without
         * inspection.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
