/*
 * Connects CircleFragment's three view fields to views found by id in a given root, and releases
 * them later. Each lookup fails with an error naming the field if the view is absent or, for
 * tabLayout and viewPager, of another type. unbind nulls the fields and can succeed only once.
 */
package com.hzy.clproject.circle;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrinex.common.widget.tab.TabLayout;
import com.hzy.clproject.R;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  @UiThread
  public CircleFragment_ViewBinding(CircleFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.push = Utils.findRequiredView(source, R.id.push, "field 'push'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // Clearing target before the fields are nulled makes a second unbind throw instead of
    // repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.push = null;
  }
}
