/*
 * A new-message payload carrying a single msg string parsed by Gson.
 */
package com.talrinex.data.model;

public class NewMsgModel {
    private String msg;

    public String getMsg() {
        return msg;
    }
}
