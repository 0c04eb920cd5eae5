package com.talrinex.data.model;

/**
 * One product of a home recommendation section.
 */
public class TjBean {
    private String id;
    private String picUrl;
    private String disAmount;

    public String getId() {
        return id;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getDisAmount() {
        return disAmount;
    }
}
