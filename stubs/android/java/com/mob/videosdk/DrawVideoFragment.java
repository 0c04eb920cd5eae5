// Stand-in for Mob VideoSdk (com.mob.videosdk), a video-feed service not rebuilt here: an empty page whose one (invisible) video plays at once while the page is shown, pausing and resuming with it.
package com.mob.videosdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DrawVideoFragment extends Fragment {
    private static final String VIDEO_ID = "video1";
    private static final int TYPE_VIDEO = 1;

    private VideoSdk.VideoListener mVideoListener;
    private boolean mShown, mPlaying;

    public static DrawVideoFragment newInstance() {
        return new DrawVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        play();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) play(); else pause();
    }

    /**
     * The like, share and progress listeners are dropped and never called, and onVideoComplete and
     * onVideoError are never sent, unlike the real feed, which reports these events from actual
     * playback.
     */
    public void setOnLikeClickListener(VideoSdk.OnLikeClickListener listener) {
    }

    public void setOnShareClickListener(VideoSdk.OnShareClickListener listener) {
    }

    public void setProgressListener(VideoSdk.ProgressListener listener) {
    }

    public void setVideoListener(VideoSdk.VideoListener listener) {
        mVideoListener = listener;
        play();
    }

    private void play() {
        if (mVideoListener == null || mPlaying || !isResumed() || !getUserVisibleHint()) return;
        mPlaying = true;
        if (mShown) {
            mVideoListener.onVideoResume(VIDEO_ID, TYPE_VIDEO);
            return;
        }
        mShown = true;
        mVideoListener.onVideoShow(VIDEO_ID, TYPE_VIDEO);
        mVideoListener.onVideoStart(VIDEO_ID, TYPE_VIDEO);
    }

    private void pause() {
        if (!mPlaying) return;
        mPlaying = false;
        mVideoListener.onVideoPause(VIDEO_ID, TYPE_VIDEO);
    }
}
