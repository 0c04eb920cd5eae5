// Stand-in for Mob VideoSdk (com.mob.videosdk), a video-feed service not rebuilt here: only the members this app calls.
package com.mob.videosdk;

public final class VideoSdk {

    private VideoSdk() {
    }

    public interface OnLikeClickListener {
        boolean onLikeClick(String videoId, int action, boolean dbClick);
    }

    public interface OnShareClickListener {
        boolean onShareClick(String videoId, int action, String title, String description, String url);
    }

    public interface ProgressListener {
        void onProgressUpdate(String videoId, int type, int position, int total);
    }

    public interface VideoListener {
        void onVideoShow(String videoId, int type);

        void onVideoStart(String videoId, int type);

        void onVideoPause(String videoId, int type);

        void onVideoResume(String videoId, int type);

        void onVideoComplete(String videoId, int type);

        void onVideoError(String videoId, int type);
    }
}
