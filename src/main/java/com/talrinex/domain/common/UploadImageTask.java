/*
 * Uploads a file through the UploadRepository built over UploadRemoteDataSource.getInstance().
 * executeUseCase passes the file name and path from RequestValues to request. On success it wraps
 * the returned UploadImg in a ResponseValue for the use-case callback; failures forward the code
 * and message unchanged.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.upload.UploadRemoteDataSource;
import com.talrinex.data.common.upload.UploadRepository;
import com.talrinex.data.model.UploadImg;
import com.talrinex.domain.UseCase;

public class UploadImageTask extends UseCase<UploadImageTask.RequestValues, UploadImageTask.ResponseValue> {

    @Override
    protected void executeUseCase(RequestValues values) {
        UploadRepository.getInstance(UploadRemoteDataSource.getInstance()).request(values.filename ,values.filePath , new DataSourceCallbacks.UploadImgCallback() {
            @Override
            public void onOk(UploadImg model) {
                getUseCaseCallback().onSuccess(new ResponseValue(model));
            }

            @Override
            public void onError(int code, String error) {
                getUseCaseCallback().onError(code, error);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {

        private UploadImg data;

        public ResponseValue(UploadImg data) {
            this.data = data;
        }

        public UploadImg getData() {
            return data;
        }
    }

    public static class RequestValues implements UseCase.RequestValues {
        private String filePath;
        private String filename;


        /**
         * The parameters come as filename then filePath, the same order that request takes them,
         * though the fields are declared the other way round. Both are Strings, so swapped
         * arguments still compile.
         */
        public RequestValues(String filename ,String filePath) {
            this.filename = filename;
            this.filePath = filePath;
        }
    }
}
