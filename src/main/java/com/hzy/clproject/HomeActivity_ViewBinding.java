/*
 * Binds HomeActivity's five annotated views to its fields by id, failing when a view is missing or
 * has the wrong type, and sets them all back to null on unbind.
 */
package com.hzy.clproject;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.view.DragView;
import com.hzy.clproject.view.NoScrollViewPager;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  public HomeActivity_ViewBinding(HomeActivity target) {
    // Without a given root, lookup starts from the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mBnve = Utils.findRequiredViewAsType(source, R.id.bottomNav, "field 'mBnve'", BottomNavigationViewEx.class);
    target.ivCar = Utils.findRequiredViewAsType(source, R.id.ivCar, "field 'ivCar'", DragView.class);
    target.llCar = Utils.findRequiredView(source, R.id.llCar, "field 'llCar'");
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tvShopCarNum, "field 'tvShopCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mBnve = null;
    target.ivCar = null;
    target.llCar = null;
    target.tvShopCarNum = null;
  }
}
