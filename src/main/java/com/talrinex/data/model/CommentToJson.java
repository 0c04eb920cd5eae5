/*
 * Holds a comment request body. Gson uses the field names orderId, content, candresh and
 * weekiandel as the JSON keys, so renaming any of them changes the request.
 */
package com.talrinex.data.model;

/**
 * Request body of commitComment, serialized with Gson.
 */
public class CommentToJson {
    private int orderId;
    private String content;
    private int candresh;
    private int weekiandel;

    public CommentToJson(int orderId, String content, int candresh, int weekiandel) {
        this.orderId = orderId;
        this.content = content;
        this.candresh = candresh;
        this.weekiandel = weekiandel;
    }
}
