/*
 * Sends a caller-built parameter map to the repository's clientCreateClbOrder call and reports the
 * outcome through the use-case callback. executeUseCase hands the map over unchanged. It turns
 * onOk into an empty ResponseValue and passes onError's code and message straight through.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 新增企业损益订单
 */
public class PushTask extends UseCase<PushTask.RequestValues, PushTask.ResponseValue> {
    public PushTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        // The map goes through as given, since no keys are added or checked here, so the caller
        // must supply every field the request needs.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).clientCreateClbOrder(values.map, new DataSourceCallbacks.Callback() {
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
         * Although private, this field is read directly in executeUseCase, because an enclosing
         * class may reach its nested classes' private members.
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
