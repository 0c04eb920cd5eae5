// Stand-in for the Baidu Map SDK (com.baidu.mapapi), a map renderer not rebuilt here: only the members this app calls.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.baidu.mapapi.model.LatLng;

/**
 * Draws nothing; keeps the map status. In FOLLOWING mode a new my-location moves the centre there.
 * animateMapStatus reports start, change and finish to the status listener on the main looper.
 */
public class BaiduMap {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MapStatus status = new MapStatus(null, 12f);
    private OnMapStatusChangeListener statusListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration configuration;

    BaiduMap() {
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    /** Nothing is drawn to touch, so the listener is never called. */
    public void setOnMapTouchListener(OnMapTouchListener listener) {
    }

    /** Nothing is loaded, so the callback is never called. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
    }

    public void setMyLocationData(MyLocationData data) {
        if (myLocationEnabled && configuration != null
                && configuration.locationMode == MyLocationConfiguration.LocationMode.FOLLOWING) {
            status = new MapStatus(new LatLng(data.latitude, data.longitude), status.zoom);
        }
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.applyTo(status);
        MapStatus target = status;
        handler.post(() -> {
            if (statusListener == null) return;
            statusListener.onMapStatusChangeStart(target);
            statusListener.onMapStatusChange(target);
            statusListener.onMapStatusChangeFinish(target);
        });
    }
}
