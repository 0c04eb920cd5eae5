package com.hzy.clproject.map;

import com.baidu.mapapi.model.LatLng;

/**
 * One picked place. It goes back to the caller as Gson JSON under "locationValue", so the field
 * names are the JSON keys: blackName, address, uId, pt{latitude, longitude}.
 */
public class LocationGpsBean {

    // Place name
    public String blackName;
    // Address line shown under the name
    public String address;
    // Baidu POI uid, null for a plain reverse-geocoded address
    public String uId;
    // Position (bd09ll)
    public LatLng pt;

    public LocationGpsBean() {
    }

    public String getuId() {
        return uId;
    }

    public LatLng getPt() {
        return pt;
    }
}
