package com.talrinex.data.model;

/**
 * A home tab; code is sent as the salesAttr filter of the tab's product list.
 */
public class TabTitleModel {
    private String id;
    private String code;
    private String type;
    private String title;

    public TabTitleModel(String id, String code, String type, String title) {
        this.id = id;
        this.code = code;
        this.type = type;
        this.title = title;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
