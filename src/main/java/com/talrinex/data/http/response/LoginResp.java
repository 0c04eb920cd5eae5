/*
 * Reads "object" as the LoginData user record; null when the reply has no such key.
 */
package com.talrinex.data.http.response;

import com.google.gson.annotations.SerializedName;
import com.talrinex.data.http.data.LoginData;

public class LoginResp extends BaseResp {

    @SerializedName("object")
    private LoginData data;

    public LoginData getData() {
        return data;
    }
}
