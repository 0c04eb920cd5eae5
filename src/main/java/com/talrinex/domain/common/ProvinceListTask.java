/*
 * Loads a List<DistrictModel> through CommonRepository.province and reports it to the UseCase
 * callback. executeUseCase sends the String-valued map from RequestValues unchanged. The anonymous
 * ProvinceListCallback wraps the list in a ResponseValue for onSuccess or forwards the error code
 * and message to onError.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.DistrictModel;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class ProvinceListTask extends UseCase<ProvinceListTask.RequestValues, ProvinceListTask.ResponseValue> {

    @Override
    protected void executeUseCase(ProvinceListTask.RequestValues toRequestValue) {
        // The repository is fetched from getInstance on each run, and the list arrives later
        // through the callback.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).province(toRequestValue.map, new DataSourceCallbacks.ProvinceListCallback() {
            @Override
            public void onOk(List<DistrictModel> data) {
                // The list is stored by reference, so changes the caller makes through getData
                // affect the same list.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<DistrictModel> data;

        public ResponseValue(List<DistrictModel> data) {
            this.data = data;
        }

        public List<DistrictModel> getData() {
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
