/*
 * Requests a page of tab titles from CommonRepository.apiGetSalesAttr and relays the outcome to
 * the UseCase callback. executeUseCase hands the map from RequestValues straight through. The
 * anonymous ApiGetSalesAttrCallback either wraps the PageData<TabTitleModel> for onSuccess or
 * forwards the error code and message untouched.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.http.data.PageData;
import com.talrinex.data.model.TabTitleModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class HomeTabTitleTask extends UseCase<HomeTabTitleTask.RequestValues, HomeTabTitleTask.ResponseValue> {

    @Override
    protected void executeUseCase(HomeTabTitleTask.RequestValues toRequestValue) {
        // toRequestValue is not checked, so a null RequestValues throws a NullPointerException
        // here, before any request is started.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).apiGetSalesAttr(toRequestValue.map,new DataSourceCallbacks.ApiGetSalesAttrCallback() {
            @Override
            public void onOk(PageData<TabTitleModel> data) {
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        PageData<TabTitleModel> data;

        public ResponseValue(PageData<TabTitleModel> data) {
            this.data = data;
        }

        public PageData<TabTitleModel> getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        /**
         * The enclosing task can read this field even though it is private, because Java lets an
         * outer class reach a nested class's private members.
         */
        private Map<String, Object> map;

        public RequestValues(Map<String, Object> map) {
            this.map = map;
        }
    }

}
