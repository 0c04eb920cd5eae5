// Stand-in for the Baidu Location SDK (com.baidu.location), a location device not rebuilt here: only the members this app calls.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * On start(), reports the device's newest last known location (from the platform LocationManager)
 * once, on the main looper. With none known yet, it reports the first fix that arrives; with no
 * permission it reports nothing.
 */
public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;
    private final Runnable locate = this::deliver;
    private final LocationListener firstFix = location -> {
        manager().removeUpdates(this.firstFix);
        report(location);
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void start() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(locate);
        manager().removeUpdates(firstFix);
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void deliver() {
        LocationManager manager = manager();
        Location best = null;
        try {
            for (String provider : manager.getAllProviders()) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            }
            if (best == null) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, firstFix, Looper.getMainLooper());
                return;
            }
        } catch (SecurityException e) {
            return;
        }
        report(best);
    }

    private void report(Location location) {
        BDLocation result = new BDLocation(location.getLatitude(), location.getLongitude());
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(result);
    }
}
