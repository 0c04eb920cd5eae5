package com.talrinex.data.model;

/**
 * An order list tab; id is the order state the tab requests.
 */
public class OrderTitleModel {
    private String id;
    private String title;

    public OrderTitleModel(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
