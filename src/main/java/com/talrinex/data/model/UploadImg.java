/*
 * An upload result whose only parsed value is the stored image key.
 */
package com.talrinex.data.model;

public class UploadImg {
    private String key;

    public String getKey() {
        return key;
    }
}
