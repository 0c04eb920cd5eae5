// Stand-in for Mob VideoSdk (com.mob.videosdk), a video-feed service not rebuilt here: an empty page that plays nothing, so no listener is called.
package com.mob.videosdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class DrawVideoFragment extends Fragment {

    public static DrawVideoFragment newInstance() {
        return new DrawVideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setOnLikeClickListener(VideoSdk.OnLikeClickListener listener) {
    }

    public void setOnShareClickListener(VideoSdk.OnShareClickListener listener) {
    }

    public void setProgressListener(VideoSdk.ProgressListener listener) {
    }

    public void setVideoListener(VideoSdk.VideoListener listener) {
    }
}
