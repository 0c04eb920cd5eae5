/*
 * Provides a result-state panel for requests, inflated from its own layout with an image, a hint
 * text and an action text. Each state method fills those three views and returns the same view so
 * calls can be chained. badNetwork alone shows the action text and routes its clicks to the
 * listener given. The empty states hide the action text.
 */
package com.hzy.clproject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 接口请求结果状态 view
 */

public class RequestResultStatusView extends FrameLayout {

    @BindView(R.id.layout_request_result_status_iv)
    ImageView mIv;
    @BindView(R.id.layout_request_result_status_tv_hint)
    TextView mTvHint;
    @BindView(R.id.layout_request_result_status_tv_action)
    TextView mTvAction;

    private OnActionButtonClickListener mOnActionButtonClickListener;

    public RequestResultStatusView(Context context) {
        this(context, null);
    }

    public RequestResultStatusView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RequestResultStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout is inflated into this view before binding, so the three bound fields exist
        // when bind looks them up.
        inflate(context, R.layout.custom_view_request_result_status, this);
        ButterKnife.bind(this, this);
    }

    /**
     * Stores the listener and shows the retry action; a later call with a new listener replaces
     * the old one, and a null listener makes clicks do nothing.
     */
    public RequestResultStatusView badNetwork(OnActionButtonClickListener listener) {
        mOnActionButtonClickListener = listener;
        mIv.setImageResource(R.mipmap.img_bad_network);
        mTvHint.setText(R.string.bad_network);
        mTvAction.setVisibility(VISIBLE);
        mTvAction.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnActionButtonClickListener) {
                    mOnActionButtonClickListener.onClick();
                }
            }
        });
        return this;
    }

    public RequestResultStatusView developering() {
        return this;
    }

    /**
     * Shows a caller-chosen image and hint with no action text.
     */
    public RequestResultStatusView empty(@DrawableRes int resId, String hint) {
        mIv.setImageResource(resId);
        mTvHint.setText(hint);
        mTvAction.setVisibility(GONE);
        return this;
    }

    /**
     * Default empty state, built from a fixed icon and a fixed hint string.
     */
    public RequestResultStatusView empty() {
        mIv.setImageResource(R.mipmap.icon_empty);
        mTvHint.setText("暂无数据");
        mTvAction.setVisibility(GONE);
        return this;
    }

    public RequestResultStatusView slogan() {
        return this;
    }

    /**
     * Callback for the action text shown by badNetwork.
     */
    public interface OnActionButtonClickListener {
        void onClick();
    }

}
