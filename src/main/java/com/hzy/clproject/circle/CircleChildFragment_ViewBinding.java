/*
 * ButterKnife binder that fills CircleChildFragment's @BindView fields from the inflated view and
 * clears them on unbind.
 */
package com.hzy.clproject.circle;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleChildFragment_ViewBinding implements Unbinder {
  private CircleChildFragment target;

  @UiThread
  public CircleChildFragment_ViewBinding(CircleChildFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.homeRy, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
  }

  @Override
  public void unbind() {
    // target is copied and the field nulled, so a second unbind hits the IllegalStateException
    // instead of clearing twice.
    CircleChildFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields frees the old views for garbage collection while the fragment object
    // lives on.
    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
  }
}
