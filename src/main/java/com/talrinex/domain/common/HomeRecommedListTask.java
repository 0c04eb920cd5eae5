/*
 * Gets a recommended-product result from the shared CommonRepository and passes it to the callback
 * held by the base UseCase. executeUseCase calls clGetRecommend with an anonymous
 * RecommendCallback. Its onOk wraps the HomeRecommendProduct in a ResponseValue and reports
 * success. Its onError forwards the code and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.HomeRecommendProduct;
import com.talrinex.domain.UseCase;

import java.util.Map;

public class HomeRecommedListTask extends UseCase<HomeRecommedListTask.RequestValues, HomeRecommedListTask.ResponseValue> {

    @Override
    protected void executeUseCase(HomeRecommedListTask.RequestValues toRequestValue) {
        // The repository is fetched through getInstance on every run. The result comes back later
        // through the callback rather than as a return value, so executeUseCase itself returns
        // nothing useful.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).clGetRecommend(new DataSourceCallbacks.RecommendCallback() {
            @Override
            public void onOk(HomeRecommendProduct data) {
                // The data is wrapped exactly as received; a null HomeRecommendProduct is passed
                // on, not rejected.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        HomeRecommendProduct data;

        public ResponseValue(HomeRecommendProduct  data) {
            this.data = data;
        }

        public HomeRecommendProduct  getData() {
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
