package com.talrinex.data.model;

/**
 * A home banner. url starting with "http" opens a web page, "product" the product with id.
 */
public class BannerModel {
    private String cover;
    private String url;
    private String title;
    private String id;

    public String getCover() {
        return cover;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
