/*
 * Holds one string value with a getter and setter.
 */
package com.talrinex.data.model;

public class KefuModel {

    private String params1;

    public String getParams1() {
        return params1;
    }

    public void setParams1(String params1) {
        this.params1 = params1;
    }
}
