/*
 * Calls version on the CommonRepository built over CommonRemoteDataSource.getInstance(), with no
 * request data. It hands the delivered VersionModel to the use-case callback wrapped in a new
 * ResponseValue, and errors forward the code and message as received.
 */
package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.VersionModel;
import com.talrinex.domain.UseCase;

public class VersionTask extends UseCase<VersionTask.RequestValues, VersionTask.ResponseValue> {


    @Override
    protected void executeUseCase(RequestValues values) {
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).version(new DataSourceCallbacks.UpdateAkCallback() {
            @Override
            public void onOk(VersionModel versionModel) {
                getUseCaseCallback().onSuccess(new ResponseValue(versionModel));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });

    }


    public static class RequestValues implements UseCase.RequestValues {

    }

    public static class ResponseValue implements UseCase.ResponseValue {

        /**
         * This field is package-private and not final, so code in this package can read or replace
         * it as well as getData.
         */
        VersionModel data;

        /**
         * The model is stored as delivered, with no null check, so getData returns whatever the
         * repository passed to onOk.
         */
        public ResponseValue(VersionModel data) {
            this.data = data;
        }

        public VersionModel getData() {
            return data;
        }
    }
}
