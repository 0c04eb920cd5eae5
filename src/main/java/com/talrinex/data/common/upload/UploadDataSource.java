/*
 * Contract for uploading a local file by path, answering through a callback.
 */
package com.talrinex.data.common.upload;

import com.talrinex.data.DataSourceCallbacks;

public interface UploadDataSource {
    void request(String keyName, String filePath, DataSourceCallbacks.UploadImgCallback callback);
}
