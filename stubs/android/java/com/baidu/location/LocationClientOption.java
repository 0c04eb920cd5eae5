// Stand-in for the Baidu Location SDK (com.baidu.location), a location device not rebuilt here: only the members this app calls.
package com.baidu.location;

/** Options are accepted and ignored: the client always reports one fix per start. */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean isNeedAddress) {
    }

    public void setCoorType(String coorType) {
    }

    public void setOpenGps(boolean openGps) {
    }
}
