/*
 * Sets and clears RequestResultStatusView's three bound child views. The view serves as its own
 * search root, so binding must follow inflating its layout. After unbind, each field is null and
 * another unbind throws.
 */
package com.hzy.clproject;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RequestResultStatusView_ViewBinding implements Unbinder {

    private RequestResultStatusView target;

    public RequestResultStatusView_ViewBinding(RequestResultStatusView target) {
        // The view is both the target and the root searched for its children.
        this(target, target);
    }

    public RequestResultStatusView_ViewBinding(RequestResultStatusView target, View source) {
        this.target = target;
        target.mIv = Utils.findRequiredViewAsType(source, R.id.layout_request_result_status_iv,
                "field 'mIv'", ImageView.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.layout_request_result_status_tv_hint,
                "field 'mTvHint'", TextView.class);
        target.mTvAction = Utils.findRequiredViewAsType(source, R.id.layout_request_result_status_tv_action,
                "field 'mTvAction'", TextView.class);
    }

    @Override
    public void unbind() {
        RequestResultStatusView target = this.target;
        // Unbinding twice fails rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIv = null;
        target.mTvHint = null;
        target.mTvAction = null;
    }
}
