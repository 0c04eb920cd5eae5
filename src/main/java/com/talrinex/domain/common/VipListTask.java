/*
 * Calls vipList on the CommonRepository built over CommonRemoteDataSource.getInstance(), passing
 * only a callback. It wraps the delivered list of VipModel in a ResponseValue for the use-case
 * callback, and errors forward the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.VipModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class VipListTask extends UseCase<VipListTask.RequestValues, VipListTask.ResponseValue> {



    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).vipList( new DataSourceCallbacks.VipListCallback() {
            @Override
            public void onOk(List<VipModel> datas) {
                // Each success builds a new ResponseValue around the list exactly as delivered,
                // including an empty list.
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

        public RequestValues(Map<String, String> map) {
            this.map = map;
        }
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        List<VipModel> data;

        /**
         * The list reference is kept without copying, so later changes to that list show through
         * getData.
         */
        public ResponseValue(List<VipModel> data) {
            this.data = data;
        }

        public List<VipModel> getData() {
            return data;
        }
    }
}
