/*
 * Fetches new-order messages as a plain List<NewMsgModel> through CommonRepository.newOrderMsg and
 * hands them to the UseCase callback. The RequestValues map is forwarded unchanged. onOk wraps the
 * list in a ResponseValue for onSuccess, and onError relays the code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.NewMsgModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class NewOrderMsgTask extends UseCase<NewOrderMsgTask.RequestValues, NewOrderMsgTask.ResponseValue> {

    @Override
    protected void executeUseCase(NewOrderMsgTask.RequestValues toRequestValue) {
        // Unlike the paged tasks, the reply here is a bare list, so there is no PageData wrapper
        // to read paging from.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).newOrderMsg(toRequestValue.map, new DataSourceCallbacks.getNewOrderCallback() {
            @Override
            public void onOk(List<NewMsgModel> data) {
                // The list reference is stored as received; an empty list and a null list both
                // pass through without special handling.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<NewMsgModel> data;

        public ResponseValue(List<NewMsgModel> data) {
            this.data = data;
        }

        public List<NewMsgModel> getData() {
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
