/*
 * Retrieves a page of OrderListModel entries through CommonRepository.orderList and reports it to
 * the UseCase callback. executeUseCase passes the Object-valued map from RequestValues unchanged.
 * The anonymous OrderListCallback either wraps the PageData in a ResponseValue for onSuccess or
 * forwards the error code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.OrderListModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class OrderListTask extends UseCase<OrderListTask.RequestValues, OrderListTask.ResponseValue> {

    @Override
    protected void executeUseCase(OrderListTask.RequestValues toRequestValue) {
        // The repository is looked up with getInstance on each call. The reply is delivered later
        // through the callback, not as a return value.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).orderList(toRequestValue.map, new DataSourceCallbacks.OrderListCallback() {
            @Override
            public void onOk(PageData<OrderListModel> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        PageData<OrderListModel> data;

        public ResponseValue(PageData<OrderListModel> data) {
            this.data = data;
        }

        public PageData<OrderListModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Values are Object, so callers may put numbers and strings in one map; the repository
         * receives it exactly as stored.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

}
