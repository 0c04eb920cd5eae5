/*
 * Calls waitUseCoupon on the CommonRepository built over CommonRemoteDataSource.getInstance(),
 * passing the map from RequestValues. It wraps the returned list of WaitCouponModel in a
 * ResponseValue for the use-case callback. Failures forward the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.WaitCouponModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class WaitCouponListTask extends UseCase<WaitCouponListTask.RequestValues, WaitCouponListTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).waitUseCoupon(values.map , new DataSourceCallbacks.WaitCouponListCallback() {
            @Override
            public void onOk(List<WaitCouponModel> datas) {
                // A new ResponseValue is built on every success, holding whatever list the
                // repository delivered, with no filtering or null check.
                getUseCaseCallback().onSuccess(new ResponseValue(datas));
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }


    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, String> map;

        private String type;

        public RequestValues(Map<String, String> map , String type  ) {
            this.map = map;
            this.type = type;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        List<WaitCouponModel> data;

        /**
         * The list is stored by reference, not copied, so getData exposes the same list object the
         * repository delivered.
         */
        public ResponseValue(List<WaitCouponModel> data) {
            this.data = data;
        }

        public List<WaitCouponModel> getData() {
            return data;
        }
    }
}
