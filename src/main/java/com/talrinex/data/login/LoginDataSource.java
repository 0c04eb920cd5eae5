/*
 * Contract for the login actions; each reports its outcome asynchronously through a callback
 * instead of returning a value.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;

public interface LoginDataSource {

    void loginPhone(Map<String,String> map, DataSourceCallbacks.LoginDataCallback callback);

    void loginSms(String mPhone, String mCheckCode, DataSourceCallbacks.LoginDataCallback callback);

    /**
     * Either the token or the code may be empty; the remote implementation leaves empty ones out
     * of the request.
     */
    void loginSocial(int sign, String mAccessToken, String mCode, DataSourceCallbacks.LoginDataCallback callback);

    void logout(DataSourceCallbacks.Callback callback);

}
