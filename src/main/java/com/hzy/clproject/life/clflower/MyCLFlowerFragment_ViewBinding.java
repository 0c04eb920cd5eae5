/*
 * Binds MyCLFlowerFragment's view fields: the constructor looks up each required view by id in
 * source, checks its type and assigns it to the matching field, including the SmartRefreshLayout.
 * unbind sets those fields and the stored target to null. Butter Knife's findRequiredViewAsType
 * throws when a view is missing or has the wrong type, and the string it is given names the field
 * in that error.
 */
package com.hzy.clproject.life.clflower;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCLFlowerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses it to tell whether it has already run.
   */
  private MyCLFlowerFragment target;

  public MyCLFlowerFragment_ViewBinding(MyCLFlowerFragment target, View source) {
    this.target = target;

    target.collectRy = Utils.findRequiredViewAsType(source, R.id.listview, "field 'collectRy'", RecyclerView.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mRrsv'", RequestResultStatusView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyCLFlowerFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectRy = null;
    target.mRrsv = null;
    target.mSrl = null;
    target.mBanner = null;
    target.mContainer = null;
  }
}
