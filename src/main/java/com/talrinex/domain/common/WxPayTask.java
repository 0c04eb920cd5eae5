/*
 * Sends the JSON string from RequestValues to unifiedOrder on the CommonRepository built over
 * CommonRemoteDataSource.getInstance(). It returns the delivered WxPayModel to the use-case
 * callback wrapped in a ResponseValue, and errors forward the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.WxPayModel;
import com.talrinex.domain.UseCase;

public class WxPayTask extends UseCase<WxPayTask.RequestValues, WxPayTask.ResponseValue> {
    @Override
    protected void executeUseCase(RequestValues values) {

        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).unifiedOrder(values.json, new DataSourceCallbacks.WXPayCallback() {
            @Override
            public void onOk(WxPayModel data) {
                // The model is wrapped without a null check, so getData returns null if onOk
                // received null.
                getUseCaseCallback().onSuccess(new WxPayTask.ResponseValue(data));

            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * Handed unchanged to unifiedOrder.
         */
        private String json;

        public RequestValues(String json) {
            this.json = json;
        }

    }

    public static class ResponseValue implements UseCase.ResponseValue {


        /**
         * This field is package-private and mutable, so classes in this package can read or
         * reassign it directly, not only through getData.
         */
        WxPayModel data;

        public ResponseValue(WxPayModel data) {
            this.data = data;
        }

        public WxPayModel getData() {
            return data;
        }
    }
}
