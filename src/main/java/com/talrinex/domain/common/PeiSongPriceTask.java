package com.talrinex.domain.common;

import com.talrinex.data.DataSourceCallbacks;
import com.talrinex.data.common.CommonRemoteDataSource;
import com.talrinex.data.common.CommonRepository;
import com.talrinex.data.model.PeiSongPriceModel;
import com.talrinex.domain.UseCase;

import java.util.Map;

/**
 * Asks CommonRepository.peisongPrice for a PeiSongPriceModel and delivers it to the UseCase
 * callback. executeUseCase passes the String-valued map from RequestValues unchanged. The
 * anonymous peisongCallback wraps a successful result in a ResponseValue, and a failure's code and
 * message go straight to onError.
 */
public class PeiSongPriceTask extends UseCase<PeiSongPriceTask.RequestValues, PeiSongPriceTask.ResponseValue> {

    @Override
    protected void executeUseCase(PeiSongPriceTask.RequestValues toRequestValue) {
        // Every value in the map must already be a String, because the map type here is
        // Map<String, String>.
        CommonRepository.getInstance(CommonRemoteDataSource.getInstance()).peisongPrice(toRequestValue.map, new DataSourceCallbacks.peisongCallback() {
            @Override
            public void onOk(PeiSongPriceModel data) {
                // The model is wrapped as received, with no null check, and getData returns that
                // same reference to the caller.
                getUseCaseCallback().onSuccess(new ResponseValue(data));
            }

            @Override
            public void onError(int code, String message) {
                getUseCaseCallback().onError(code, message);
            }
        });
    }

    public static class ResponseValue implements UseCase.ResponseValue {
        PeiSongPriceModel data;

        public ResponseValue(PeiSongPriceModel data) {
            this.data = data;
        }

        public PeiSongPriceModel getData() {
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
