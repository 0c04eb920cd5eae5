/*
 * Forwards upload requests to a data source injected on first use and kept for the life of the
 * process.
 */
package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Objects;

public class UploadRepository implements UploadDataSource {
    private static UploadRepository INSTANCE;

    /**
     * The argument is used only on the first call. Later calls return the existing instance even
     * when given a different source. A null first argument makes requireNonNull throw, and no
     * instance is stored.
     */
    public static UploadRepository getInstance(UploadDataSource uploadDataSource) {
        if (INSTANCE == null) {
            INSTANCE = new UploadRepository(uploadDataSource);
        }
        return INSTANCE;
    }

    private final UploadDataSource mDataSource;

    private UploadRepository(UploadDataSource dataSource) {
        mDataSource = Objects.requireNonNull(dataSource);
    }

    @Override
    public void request(String keyName, String filePath, DataSourceCallbacks.UploadImgCallback callback) {
        mDataSource.request(keyName, filePath, callback);
    }
}
