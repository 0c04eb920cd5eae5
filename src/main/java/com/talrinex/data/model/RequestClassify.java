/*
 * Request parameters for a category query: main and child category ids, optionally with a
 * location.
 */
package com.talrinex.data.model;

public class RequestClassify {
    private String latitude;    //纬度
    private String longitude;   //经度
    private String mainId;      //主类别id
    private String childId;     //子类别id

    /**
     * Takes longitude before latitude, the reverse of the field order, so callers must pass them
     * in this order.
     */
    public RequestClassify(String longitude, String latitude, String mainId, String childId) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.mainId = mainId;
        this.childId = childId;
    }

    /**
     * Leaves latitude and longitude null, for queries without a location.
     */
    public RequestClassify(String mainId, String childId) {
        this.mainId = mainId;
        this.childId = childId;
    }
}
