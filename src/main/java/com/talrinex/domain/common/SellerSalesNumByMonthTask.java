/*
 * Asks the repository's sellerSalesNumByMonth call for a result that arrives as a raw string and
 * returns that string unparsed in a ResponseValue. Callers must parse or display the text
 * themselves, since this task does no numeric conversion. Failures forward the repository's error
 * code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 查询销售员月销量
 */
public class SellerSalesNumByMonthTask extends UseCase<SellerSalesNumByMonthTask.RequestValues, SellerSalesNumByMonthTask.ResponseValue> {
    public SellerSalesNumByMonthTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).sellerSalesNumByMonth(values.map, new DataSourceCallbacks.StringCallback() {

            @Override
            public void onOk(String data) {
                // The raw string from the string callback is stored unchanged, and any null or
                // empty value passes through as is.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * The caller supplies the query keys, and none are added or validated here.
         */
        private Map<String, String> map;

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        /**
         * This field is package-private, so the package can read it directly as well as through
         * getData.
         */
        String data;

        public String getData() {
            return data;
        }

        public ResponseValue(String data) {
            this.data = data;
        }
    }
}
