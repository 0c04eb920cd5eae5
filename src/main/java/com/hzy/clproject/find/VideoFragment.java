/*
 * Hosts a DrawVideoFragment video feed above a 20-second countdown view driven by one
 * ValueAnimator. Nothing is built in onCreateView beyond the layout; the child fragment and all
 * listeners are set up only when the host HomeActivity invokes the registered play callback. Video
 * events then pause and resume the animator, and each finished countdown restarts after a short
 * delay. If the video is paused at that moment, the new countdown is paused as soon as it starts.
 * Visibility changes are forwarded to the child once it exists.
 */
package com.hzy.clproject.find;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;

import com.hzy.clproject.HomeActivity;
import com.hzy.clproject.R;
import com.hzy.clproject.util.ValueAnimatorUtils;
import com.mob.videosdk.DrawVideoFragment;
import com.mob.videosdk.VideoSdk;

public class VideoFragment extends Fragment {

    private static final String TAG = VideoFragment.class.getSimpleName();
    /**
     * Length of one countdown; the restart delay in onAnimationEnd is this divided by 20, i.e.
     * 1000 ms.
     */
    private static final long COUNTDOWN_DURATION = 20 * 1000L;
    private static final long COUNTDOWN_INTERVAL = 1 * 1000L;
    // 进度条动画组件
    private ValueAnimator mValueAnimator = ValueAnimator.ofFloat(0f, 1f);

    /**
     * Stays null until play() runs, which is why the visibility overrides check it first.
     */
    private DrawVideoFragment mDrawVideoFragment;
    private CountdownView mCountdownView;

    // 是否首次启动
    private boolean mStarted;
    // 页面是否暂停
    private boolean mVideoPaused;
    // 最近播放视频ID，用于判断是否滑过页面
    private String mLastVideoId;

    private HomeActivity mActivity;

    public static VideoFragment newInstance() {
        return new VideoFragment();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        mCountdownView = view.findViewById(R.id.countdown);
        // The cast throws if the host is not a HomeActivity, so this fragment can only live inside
        // one.
        mActivity = (HomeActivity) requireActivity();
        mActivity.setPlayCallback(new HomeActivity.IPlayCallback() {
            @Override
            public void play() {
                // The child must be added first, because configCountdown calls setVideoListener on
                // mDrawVideoFragment.
                addDrawVideoFragment();
                configCountdown();
                mDrawVideoFragment.setOnLikeClickListener(
                        new VideoSdk.OnLikeClickListener() {
                            @Override
                            public boolean onLikeClick(String videoId, int action, boolean dbClick) {
                                return false;
                            }
                        });

                mDrawVideoFragment.setOnShareClickListener(
                        new VideoSdk.OnShareClickListener() {
                            @Override
                            public boolean onShareClick(String videoId, int action, String title, String description, String url) {
                                return false;
                            }
                        });

                mDrawVideoFragment.setProgressListener(
                        new VideoSdk.ProgressListener() {
                            @Override
                            public void onProgressUpdate(String videoId, int type, int position, int total) {
                                // 暂不进行处理
                            }
                        });
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the listeners, which reference this fragment and its countdown view, then stops
        // the countdown (with no listener left, cancelling posts no restart).
        mValueAnimator.removeAllUpdateListeners();
        mValueAnimator.removeAllListeners();
        mValueAnimator.cancel();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before play() has created the child is not passed on later.
        if (mDrawVideoFragment != null) {
            mDrawVideoFragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mDrawVideoFragment != null) {
            mDrawVideoFragment.onHiddenChanged(hidden);
        }
    }

    private void addDrawVideoFragment() {
        mDrawVideoFragment = DrawVideoFragment.newInstance();
        // commitNow runs the transaction synchronously, so the child is in the container before
        // the listeners are attached; the state-loss variant still commits after the host state is
        // saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, mDrawVideoFragment)
                .commitNowAllowingStateLoss();
    }

    private void configCountdown() {
        // With linear timing the animated fraction tracks elapsed time directly, e.g. 5 s into 20
        // s gives 0.25.
        mValueAnimator.setInterpolator(new LinearInterpolator());
        mValueAnimator.setDuration(COUNTDOWN_DURATION);
        mDrawVideoFragment.setVideoListener(
                new VideoSdk.VideoListener() {
                    @Override
                    public void onVideoShow(String videoId, int type) {
                        Log.d(TAG, "onVideoShow");
                        // A type of 2 switches the view into ad mode, and any other type switches
                        // it out.
                        mCountdownView.setAdMode(2 == type);
                    }

                    @Override
                    public void onVideoStart(String videoId, int type) {
                        Log.d(TAG, "onVideoStart");
                        // Only the very first start runs the animator from zero. Later starts
                        // resume it only for a video other than the last one that completed. For
                        // example, after A completes, starting B resumes the countdown, while
                        // replaying A leaves it paused.
                        if (!mStarted) {
                            mStarted = true;
                            ValueAnimatorUtils.resetDurationScale();
                            mValueAnimator.start();
                        } else if (!videoId.equals(mLastVideoId)) {
                            mValueAnimator.resume();
                            mVideoPaused = false;
                        }
                    }

                    @Override
                    public void onVideoPause(String videoId, int type) {
                        Log.d(TAG, "onVideoPause");
                        // Pausing keeps the elapsed fraction so a later resume continues from the
                        // same point. The flag is recorded for the restart logic in
                        // onAnimationEnd.
                        mValueAnimator.pause();
                        mVideoPaused = true;
                    }

                    @Override
                    public void onVideoResume(String videoId, int type) {
                        Log.d(TAG, "onVideoResume");
                        // Same rule as onVideoStart: resuming the video that just completed does
                        // not restart the countdown.
                        if (!videoId.equals(mLastVideoId)) {
                            mValueAnimator.resume();
                            mVideoPaused = false;
                        }
                    }

                    @Override
                    public void onVideoComplete(String videoId, int type) {
                        Log.d(TAG, "onVideoComplete");
                        mValueAnimator.pause();
                        mVideoPaused = true;
                        // Records the finished video so that its own start or resume events leave
                        // the countdown paused.
                        mLastVideoId = videoId;
                    }

                    @Override
                    public void onVideoError(String videoId, int type) {
                        Log.d(TAG, "onVideoError");
                        mValueAnimator.pause();
                        mVideoPaused = true;
                    }
                });

        // Pushes each fraction from 0 to 1 to the view as the countdown progresses.
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                mCountdownView.onProgressUpdate(valueAnimator.getAnimatedFraction());
            }
        });

        mValueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // Fires on the first start and again on every delayed restart.
                mCountdownView.onStart();
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mCountdownView.onEnd(true, 1);
                // Posting on the view delays the restart by COUNTDOWN_DURATION / 20 = 1000 ms
                // after the end is shown.
                mCountdownView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Skips the restart if the fragment was detached during the delay.
                        if (!isAdded()) {
                            return;
                        }
                        ValueAnimatorUtils.resetDurationScale();
                        // start() begins again from zero. If a video is paused right now, the
                        // animator is paused immediately so the countdown waits for the next
                        // resume event.
                        mValueAnimator.start();
                        if (mVideoPaused) {
                            mValueAnimator.pause();
                        }
                    }
                }, COUNTDOWN_DURATION / 20);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // do nothing
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
                // do nothing
            }
        });
    }
}
