/*
 * Loads CouponModel entries through the repository's CouponManage, which receives the request map
 * and a separate type string. The CouponListCallback wraps a successful list in ResponseValue or
 * forwards the error code and message to the use case callback. Within this class, RequestValues
 * holds both inputs and only executeUseCase reads them.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CouponModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class CouponListTask extends UseCase<CouponListTask.RequestValues,CouponListTask.ResponseValue> {
    @Override
    protected void executeUseCase(CouponListTask.RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .CouponManage(values.map,values.type, new DataSourceCallbacks.CouponListCallback() {
                    @Override
                    public void onOk(List<CouponModel> dataBean) {
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }
    public static class ResponseValue implements UseCase.ResponseValue {
        List<CouponModel> data;

        public ResponseValue(List<CouponModel> data) {
            this.data = data;
        }

        public List<CouponModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String , String> map;
        /**
         * Passed to CouponManage as its second argument, separate from the map. It is not
         * validated, so null or an empty string goes through unchanged.
         */
        private String type;

        public RequestValues(Map<String , String> map,String type) {
            this.type=type;
            this.map=map;
        }
    }
}
