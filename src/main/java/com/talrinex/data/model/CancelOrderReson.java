/*
 * One cancel-order reason, whose title is the text Gson reads from the reply.
 */
package com.talrinex.data.model;

public class CancelOrderReson {
    private String title;

    public String getTitle() {
        return title;
    }
}
