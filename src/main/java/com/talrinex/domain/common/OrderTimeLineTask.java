/*
 * Gets the timeline entries for an order as a List<OrderTimeLineModel> through
 * CommonRepository.orderTimeLine and passes them to the UseCase callback. The String-valued map
 * from RequestValues is the only input. onOk wraps the list for onSuccess, and onError relays the
 * code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.OrderTimeLineModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class OrderTimeLineTask extends UseCase<OrderTimeLineTask.RequestValues, OrderTimeLineTask.ResponseValue> {

    @Override
    protected void executeUseCase(OrderTimeLineTask.RequestValues toRequestValue) {
        // A null RequestValues throws on the map access here, so no request is made in that case.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).orderTimeLine(toRequestValue.map, new DataSourceCallbacks.OrderTimeLineCallback() {
            @Override
            public void onOk(List<OrderTimeLineModel> data) {
                // Entries keep whatever order the repository returned them in; nothing here sorts
                // or filters them.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<OrderTimeLineModel> data;

        public ResponseValue(List<OrderTimeLineModel> data) {
            this.data = data;
        }

        public List<OrderTimeLineModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

}
