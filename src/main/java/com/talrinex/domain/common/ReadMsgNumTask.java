/*
 * Forwards a parameter map to the repository's readNum call and relays the result to the use-case
 * callback. Success carries an empty ResponseValue and failure passes the error number and text
 * through unchanged, so only the fact of success reaches the caller.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 用户端更新消息已读数
 */
public class ReadMsgNumTask extends UseCase<ReadMsgNumTask.RequestValues, ReadMsgNumTask.ResponseValue> {
    public ReadMsgNumTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        // The repository is looked up on every execution, and the task keeps no reference to it
        // between runs.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).readNum(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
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
         * Values are typed Object, so non-string values such as numbers can be passed, and the map
         * is sent as it stands.
         */
        private Map<String,Object> map;
        public RequestValues(Map<String,Object> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
