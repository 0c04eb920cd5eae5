package com.talrinex.data.model;

/**
 * One referred user. The values are shown with setText, so they stay strings.
 */
public class IntroducModel {
    private String name;
    private String amount;
    private String clbCnt;
    private String level;

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getClbCnt() {
        return clbCnt;
    }

    public String getLevel() {
        return level;
    }
}
