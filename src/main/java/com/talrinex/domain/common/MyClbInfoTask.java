/*
 * Gets a MyClbInfo object from CommonRepository.getMyClbInfo and delivers it to the UseCase
 * callback. The map in RequestValues is the only input and is passed unchanged. Success wraps the
 * result in a ResponseValue. Failure forwards the code and message to onError.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.MyClbInfo;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class MyClbInfoTask extends UseCase<MyClbInfoTask.RequestValues, MyClbInfoTask.ResponseValue> {

    @Override
    protected void executeUseCase(MyClbInfoTask.RequestValues toRequestValue) {
        // The callback type is DataSourceCallbacks.getMyClbInfoCallback, and the repository
        // decides when and on which thread its methods run.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).getMyClbInfo(toRequestValue.map, new DataSourceCallbacks.getMyClbInfoCallback() {
            @Override
            public void onOk(MyClbInfo data) {
                // No null check is made; a missing result reaches the caller as a ResponseValue
                // whose getData returns null.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        MyClbInfo data;

        public ResponseValue(MyClbInfo data) {
            this.data = data;
        }

        public MyClbInfo getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

}
