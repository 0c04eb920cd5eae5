/*
 * Sends a string-keyed map to the repository's saveComment call and relays the outcome to the
 * use-case callback. Failures keep the repository's code and message.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * 用户端提交评论
 */
public class SaveCommentTask extends UseCase<SaveCommentTask.RequestValues, SaveCommentTask.ResponseValue> {
    public SaveCommentTask() {
    }

    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).saveComment(values.map, new DataSourceCallbacks.Callback() {
            @Override
            public void onOk() {
                // Success is reported with null rather than a ResponseValue, so a listener must
                // not read anything from the response object here.
                getUseCaseCallback().onSuccess(null);
            }

            @Override
            public void onError(int errorNum, String errorStr) {
                getUseCaseCallback().onError(errorNum, errorStr);
            }
        });
    }

    public static class RequestValues implements UseCase.RequestValues {

        /**
         * Only string values are allowed, unlike tasks that take Object maps, so numeric fields
         * must be turned into text by the caller.
         */
        private Map<String,String> map;
        public RequestValues(Map<String,String> map) {
            this.map = map;
        }
    }

    /**
     * Present for the generic signature, but this task does not build one, since success passes
     * null.
     */
    public static class ResponseValue implements UseCase.ResponseValue {

        public ResponseValue() {

        }
    }
}
