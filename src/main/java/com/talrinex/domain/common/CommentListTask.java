/*
 * Retrieves a list of CommentListBean entries from the common repository. executeUseCase hands
 * commentList both the request map and the isProduct flag. It then wraps a successful list in
 * ResponseValue or forwards the error code and message to the use case callback. Both
 * RequestValues fields are set once in the constructor and read directly by the enclosing class.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.CommentListBean;
import com.talrinex.domain.UseCase;

import java.util.List;
import java.util.Map;

public class CommentListTask extends UseCase<CommentListTask.RequestValues, CommentListTask.ResponseValue> {
    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance())
                .commentList(values.map, values.isProduct, new DataSourceCallbacks.CommentListCallback() {
                    @Override
                    public void onOk(List<CommentListBean> dataBean) {
                        // A new ResponseValue is made for each answer from the repository, and the
                        // list is neither copied nor filtered.
                        getUseCaseCallback().onSuccess(new ResponseValue(dataBean));
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getUseCaseCallback().onError(code, errorMsg);
                    }
                });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        List<CommentListBean> data;

        public ResponseValue(List<CommentListBean> data) {
            this.data = data;
        }

        public List<CommentListBean> getData() {
            return data;
        }
    }
    public static class RequestValues implements UseCase.RequestValues {
        private Map<String , String> map;
        /**
         * Has no setter and no default, so callers must choose it when building the request.
         */
        private boolean isProduct;

        /**
         * isProduct reaches commentList unchanged.
         */
        public RequestValues(Map<String , String> map, boolean isProduct) {
            this.map=map;
            this.isProduct = isProduct;
        }
    }
}
