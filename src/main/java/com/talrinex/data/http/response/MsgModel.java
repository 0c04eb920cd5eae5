package com.talrinex.data.http.response;

/**
 * A system notice (title, content, createDate) or a personal message (opPeople, msg, opDate).
 */
public class MsgModel {
    private String title;
    private String content;
    private String createDate;
    private String msg;
    private String opDate;
    private String opPeople;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMsg() {
        return msg;
    }

    public String getOpDate() {
        return opDate;
    }

    public String getOpPeople() {
        return opPeople;
    }
}
