/*
 * Sends a JSON string to CommonRepository.clientCountDiscount and returns the SelectCouponResponse
 * through the UseCase callback. Unlike the map-based tasks, RequestValues holds one string.
 * executeUseCase forwards that string with an anonymous SelectCouponResponseCallback. onOk wraps
 * the response for onSuccess, and onError passes the code and message straight on.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.SelectCouponResponse;
import com.talrinex.domain.UseCase;

public class MutiSelectTask extends UseCase<MutiSelectTask.RequestValues, MutiSelectTask.ResponseValue> {

    @Override
    protected void executeUseCase(MutiSelectTask.RequestValues toRequestValue) {
        // A null RequestValues throws here on the json access, before the repository is reached.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).clientCountDiscount(toRequestValue.json, new DataSourceCallbacks.SelectCouponResponseCallback() {
            @Override
            public void onOk(SelectCouponResponse data) {
                // The response is wrapped without inspection; any totals it holds are read by the
                // caller through getData.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        SelectCouponResponse data;

        public ResponseValue(SelectCouponResponse data) {
            this.data = data;
        }

        public SelectCouponResponse getData() {
            return data;
        }
    }

    /**
     * Built from a single JSON string, so callers must serialise their selection before
     * constructing it.
     */
    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Passed to clientCountDiscount unchanged, and null is not rejected.
         */
        private String json;

        public RequestValues(String json) {
            this.json = json;
        }
    }

}
