// Stand-in for Mob AdSdk (com.mob.adsdk), an ad service not rebuilt here: every ad reports loaded, shown and closed at once, showing nothing.
package com.mob.adsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class AdSdk {
    private static final AdSdk INSTANCE = new AdSdk();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static AdSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Activity, container and timeoutMs are ignored and nothing is drawn, and onAdClick and
     * onError are never called here, unlike the real SDK, which fetches an ad and can report a
     * failure through onError.
     */
    public void loadSplashAd(Activity activity, String slotId, ViewGroup container, int timeoutMs,
                             SplashAdListener listener) {
        handler.post(() -> {
            listener.onAdLoad(slotId);
            listener.onAdShow(slotId);
            listener.onAdDismiss(slotId);
        });
    }

    /**
     * The banner sizes and container are ignored too, and the BannerAd it hands over is empty:
     * setRefreshInterval and destroy do nothing.
     */
    public void loadBannerAd(Activity activity, String slotId, ViewGroup container, float widthDp,
                             float heightPx, BannerAdListener listener) {
        handler.post(() -> {
            listener.onAdLoad(slotId, new BannerAd());
            listener.onAdShow(slotId);
            listener.onAdClose(slotId);
        });
    }

    public void loadRewardVideoAd(Activity activity, String slotId, boolean volumeOn,
                                  RewardVideoAdListener listener) {
        handler.post(() -> {
            listener.onAdLoad(slotId);
            listener.onVideoCached(slotId);
            listener.onAdShow(slotId);
            listener.onVideoComplete(slotId);
            listener.onReward(slotId);
            listener.onAdClose(slotId);
        });
    }

    public static class BannerAd {
        BannerAd() {
        }

        public void setRefreshInterval(int seconds) {
        }

        public void destroy() {
        }
    }

    public interface SplashAdListener {
        void onAdLoad(String slotId);

        void onAdShow(String slotId);

        void onAdClick(String slotId);

        void onAdDismiss(String slotId);

        void onError(String slotId, int code, String message);
    }

    public interface BannerAdListener {
        void onAdLoad(String slotId, BannerAd bannerAd);

        void onAdShow(String slotId);

        void onAdClick(String slotId);

        void onAdClose(String slotId);

        void onError(String slotId, int code, String message);
    }

    public interface RewardVideoAdListener {
        void onVideoCached(String slotId);

        void onAdLoad(String slotId);

        void onVideoComplete(String slotId);

        void onReward(String slotId);

        void onAdShow(String slotId);

        void onAdClose(String slotId);

        void onAdClick(String slotId);

        void onError(String slotId, int code, String message);
    }
}
