/*
 * Contract for the registration flow: submit a registration, request a verification code and
 * request an image code. Each takes its parameters as a string map and answers through a callback
 * type matched to its result.
 */
package com.talrinex.data.register;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;

public interface RegisterDataSource {
    /**
     * Reports only success or failure through DataSourceCallbacks.Callback, with no result data.
     */
    void register(Map<String, String> requestMap, DataSourceCallbacks.Callback callback);

    /**
     * 获取验证码
     *
     * @param requestMap
     * @param callback
     */

    void requestCode(Map<String, String> requestMap, DataSourceCallbacks.StringCallback callback) ;

    /**
     * 获取图片验证码
     *
     * @param requestMap
     * @param callback
     */

    void requestImgCode(Map<String, String> requestMap, DataSourceCallbacks.ImgCodeCallback callback);

}
