/*
 * Loads one page of MsgModel entries via CommonRepository.msg and passes the page to the UseCase
 * callback. executeUseCase forwards the Object-valued map from RequestValues. The callback's onOk
 * wraps the PageData in a ResponseValue. onError relays the failure code and message as received.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.http.response.MsgModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class MsgPageTask extends UseCase<MsgPageTask.RequestValues, MsgPageTask.ResponseValue> {

    @Override
    protected void executeUseCase(MsgPageTask.RequestValues toRequestValue) {
        // The repository is obtained fresh from getInstance on each run, with
        // CommonRemoteDataSource as its source.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).msg(toRequestValue.map, new DataSourceCallbacks.MsgCallback() {
            @Override
            public void onOk(PageData<MsgModel> data) {
                // The PageData is handed over as one object, so paging details stay inside it and
                // are not unpacked here.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        PageData<MsgModel> data;

        public ResponseValue(PageData<MsgModel> data) {
            this.data = data;
        }

        public PageData<MsgModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Object values let callers mix numbers and strings in the map that is sent to msg.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

}
