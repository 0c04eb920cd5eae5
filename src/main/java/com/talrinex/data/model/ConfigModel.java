/*
 * One configuration entry, of which Gson fills only the string value.
 */
package com.talrinex.data.model;

public class ConfigModel {
    private String value;

    public String getValue() {
        return value;
    }
}
