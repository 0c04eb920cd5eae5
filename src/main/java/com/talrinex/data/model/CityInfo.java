/*
 * One city entry for a list grouped by letter. The name, pinyin and code are fixed at
 * construction, while the first-in-group and last-in-group flags can be reset later through their
 * setters. getGroup derives the group from pinYin, so "shanghai" gives "S" and "beijing" gives
 * "B".
 */
package com.talrinex.data.model;

import android.text.TextUtils;

public class CityInfo {
    private String cityName;
    private String pinYin;
    private String cityCode;
    private boolean isFirstInGroup;
    private boolean isLastInGroup;

    public CityInfo(String cityName, String pinYin, String cityCode, boolean isFirstInGroup, boolean isLastInGroup) {
        this.cityName = cityName;
        this.pinYin = pinYin;
        this.cityCode = cityCode;
        this.isFirstInGroup = isFirstInGroup;
        this.isLastInGroup = isLastInGroup;
    }

    public String getCityName() {
        return cityName;
    }

    public String getPinYin() {
        return pinYin;
    }

    public String getCityCode() {
        return cityCode;
    }

    public boolean isFirstInGroup() {
        return isFirstInGroup;
    }

    public boolean isLastInGroup() {
        return isLastInGroup;
    }

    public void setIsFirstInGroup(boolean isFirstInGroup) {
        this.isFirstInGroup = isFirstInGroup;
    }

    public void setIsLastInGroup(boolean isLastInGroup) {
        this.isLastInGroup = isLastInGroup;
    }

    /**
     * The index letter: the first letter of pinYin in upper case, or "#" when pinYin is empty.
     */
    public String getGroup() {
        // substring(0, 1) is reached only for a non-empty pinYin, so it has at least one character
        // to take.
        return TextUtils.isEmpty(pinYin) ? "#" : pinYin.substring(0, 1).toUpperCase();
    }
}
