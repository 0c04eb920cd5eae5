// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map renderer not rebuilt here: only the members this app calls.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    final LocationMode locationMode;

    public enum LocationMode {
        FOLLOWING
    }

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
    }
}
