// Stand-in for the Baidu Location SDK (com.baidu.location), a location device not rebuilt here: only the members this app calls.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
