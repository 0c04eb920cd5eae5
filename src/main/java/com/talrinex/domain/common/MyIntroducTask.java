/*
 * Fetches a page of IntroducModel records through CommonRepository.myIntroducList and passes it to
 * the UseCase callback. executeUseCase sends the map from RequestValues unchanged. The anonymous
 * IntroducListCallback wraps the PageData for onSuccess or relays the error code and message to
 * onError.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.IntroducModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class MyIntroducTask extends UseCase<MyIntroducTask.RequestValues, MyIntroducTask.ResponseValue> {

    @Override
    protected void executeUseCase(MyIntroducTask.RequestValues toRequestValue) {
        // Accessing toRequestValue.map throws if RequestValues is null, so callers must always
        // supply one, even with an empty map.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).myIntroducList(toRequestValue.map, new DataSourceCallbacks.IntroducListCallback() {
            @Override
            public void onOk(PageData<IntroducModel> data) {
                // The whole PageData is kept together, so the list and any paging data it carries
                // arrive at the caller unchanged.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        PageData<IntroducModel> data;

        public ResponseValue(PageData<IntroducModel> data) {
            this.data = data;
        }

        public PageData<IntroducModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

}
