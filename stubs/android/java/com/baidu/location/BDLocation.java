// Stand-in for the Baidu Location SDK (com.baidu.location), a location device not rebuilt here: only the members this app calls.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;

    BDLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /** This stand-in looks no address up, so the city is unknown (null). */
    public String getCity() {
        return null;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
