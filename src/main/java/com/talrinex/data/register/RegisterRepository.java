/*
 * Repository that forwards registration, code and image-code requests unchanged to the
 * RegisterDataSource supplied when it is first created. It keeps a single process-wide instance,
 * so the data source from the first getInstance call serves every later caller.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;
import java.util.Objects;

public class RegisterRepository implements RegisterDataSource {
    private static RegisterRepository INSTANCE;
    private final RegisterDataSource mDataSource;

    private RegisterRepository(RegisterDataSource dataSource) {
        // A null data source fails here with NullPointerException rather than on the first
        // request.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    /**
     * The argument is used only when no instance exists yet. Later calls ignore it and return the
     * original repository, so passing a different source afterwards has no effect.
     */
    public static RegisterRepository getInstance(RegisterDataSource dataSource) {
        if (INSTANCE == null) {
            INSTANCE = new RegisterRepository(dataSource);
        }
        return INSTANCE;
    }

    @Override
    public void register(Map<String, String> requestMap, DataSourceCallbacks.Callback callback) {
        // Maps and callbacks pass through untouched, so results and error codes are exactly those
        // of the wrapped source.
        mDataSource.register(requestMap, callback);
    }

    @Override
    public void requestCode(Map<String, String> requestMap, DataSourceCallbacks.StringCallback callback) {
        mDataSource.requestCode(requestMap, callback);
    }

    @Override
    public void requestImgCode(Map<String, String> requestMap, DataSourceCallbacks.ImgCodeCallback callback) {
        mDataSource.requestImgCode(requestMap, callback);
    }
}
