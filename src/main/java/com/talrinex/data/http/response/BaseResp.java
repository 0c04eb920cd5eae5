package com.talrinex.data.http.response;

/**
 * The envelope of every reply: {"code":200,"message":"...","object":...}. Code 200 is success.
 */
public class BaseResp {

    private int code;
    private String message;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
