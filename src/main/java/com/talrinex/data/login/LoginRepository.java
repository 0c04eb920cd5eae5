/*
 * Single shared entry point for login that forwards each call unchanged to one wrapped
 * LoginDataSource. The source is fixed the first time getInstance runs; results and errors come
 * straight from that source's callbacks.
 */
package com.talrinex.data.login;

import com.talrinex.data.DataSourceCallbacks;

import java.util.Map;
import java.util.Objects;

public class LoginRepository implements LoginDataSource {

    private static LoginRepository INSTANCE;

    private final LoginDataSource mDataSource;

    /**
     * Only the first call's argument is used; later calls return the existing instance and ignore
     * the source they pass.
     */
    public static LoginRepository getInstance(LoginDataSource dataSource) {
        if (INSTANCE == null) {
            INSTANCE = new LoginRepository(dataSource);
        }
        return INSTANCE;
    }

    private LoginRepository( LoginDataSource dataSource) {
        // Fails at construction with a NullPointerException on a null source, so the delegating
        // methods never see null.
        mDataSource = Objects.requireNonNull(dataSource);
    }

    @Override
    public void loginPhone(Map<String,String> map,final DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginPhone(map,callback);
    }

    @Override
    public void loginSms(String mPhone, String mCheckCode, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSms(mPhone, mCheckCode, callback);
    }

    @Override
    public void loginSocial(int sign, String mAccessToken, String mCode, DataSourceCallbacks.LoginDataCallback callback) {
        mDataSource.loginSocial(sign,mAccessToken, mCode, callback);
    }

    @Override
    public void logout(DataSourceCallbacks.Callback callback) {
        mDataSource.logout(callback);
    }
}
