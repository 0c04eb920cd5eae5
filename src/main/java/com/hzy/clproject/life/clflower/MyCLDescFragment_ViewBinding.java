/*
 * Binds MyCLDescFragment's view fields: the constructor looks up each required view by id in
 * source, checks its type and assigns it to the matching field. unbind sets those fields and the
 * stored target to null. Butter Knife's findRequiredViewAsType throws when a view is missing or
 * has the wrong type, and the description string it is given names the field in that error.
 */
package com.hzy.clproject.life.clflower;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;

public class MyCLDescFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; unbind uses it to tell whether it has already run.
   */
  private MyCLDescFragment target;

  public MyCLDescFragment_ViewBinding(MyCLDescFragment target, View source) {
    this.target = target;

    target.collectRy = Utils.findRequiredViewAsType(source, R.id.listview, "field 'collectRy'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyCLDescFragment target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectRy = null;
    target.empty = null;
    target.tvPrice = null;
    target.mBanner = null;
    target.mContainer = null;
  }
}
