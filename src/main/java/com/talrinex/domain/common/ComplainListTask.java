/*
 * Fetches ComplainListModel entries by passing the request map to the repository's complainList,
 * then reports to the use case callback. A successful list is wrapped in ResponseValue. A failure
 * is forwarded with its original code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.ComplainListModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

//投诉列表
public class ComplainListTask extends UseCase<ComplainListTask.RequestValues,ComplainListTask.ResponseValue> {
    @Override
    protected void executeUseCase(ComplainListTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .complainList(values.map, new DataSourceCallbacks.ComplainListCallback() {
                    @Override
                    public void onOk(List<ComplainListModel> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        // No retry or error translation happens here, so callers see exactly what
                        // the repository reported.
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        List<ComplainListModel> data;

        public ResponseValue(List<ComplainListModel> data) {
            this.data = data;
        }

        public List<ComplainListModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Kept as the caller's own map instance, so edits the caller makes after construction are
         * what executeUseCase sends to complainList.
         */
        private Map<String , String> map;

        public RequestValues(Map<String , String> map) {
            this.map=map;
        }
    }
}
