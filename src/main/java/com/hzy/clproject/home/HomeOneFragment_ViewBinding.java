/*
 * Connects HomeOneFragment's list, refresh layout, status view, recommendation lists, section
 * containers and headers to their layout views, and clears them again on unbind. Each field is set
 * independently of the others, so the order of lookups does not matter.
 */
package com.hzy.clproject.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeOneFragment_ViewBinding implements Unbinder {
  private HomeOneFragment target;

  @UiThread
  public HomeOneFragment_ViewBinding(HomeOneFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has another view type and names the field
    // in the message, so a layout change that drops one of these ids fails at binding time.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.homeRy, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.tj_ry = Utils.findRequiredViewAsType(source, R.id.tj_ry, "field 'tj_ry'", RecyclerView.class);
    target.th_ry = Utils.findRequiredViewAsType(source, R.id.th_ry, "field 'th_ry'", RecyclerView.class);
    target.ll1 = Utils.findRequiredView(source, R.id.ll1, "field 'll1'");
    target.ll2 = Utils.findRequiredView(source, R.id.ll2, "field 'll2'");
    target.tvTH = Utils.findRequiredViewAsType(source, R.id.tvTH, "field 'tvTH'", TextView.class);
    target.tvTJ = Utils.findRequiredViewAsType(source, R.id.tvTJ, "field 'tvTJ'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeOneFragment target = this.target;
    // Calling unbind twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are released so the fragment keeps no references to them after unbinding.
    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.tj_ry = null;
    target.th_ry = null;
    target.ll1 = null;
    target.ll2 = null;
    target.tvTH = null;
    target.tvTJ = null;
  }
}
