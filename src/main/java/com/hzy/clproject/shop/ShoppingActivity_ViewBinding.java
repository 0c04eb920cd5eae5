/*
 * Binds ShoppingActivity's @BindView fields by looking up each view id under a root view and
 * assigning it, and clears them again on unbind. The one-argument constructor uses the activity's
 * window decor view as that root. unbind nulls each bound field and the stored target, so a second
 * call throws IllegalStateException.
 */
package com.hzy.clproject.shop;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingActivity_ViewBinding implements Unbinder {
  private ShoppingActivity target;

  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    // The decor view is the root, so the activity's content must be set before this binding is
    // created.
    this(target, target.getWindow().getDecorView());
  }

  public ShoppingActivity_ViewBinding(ShoppingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that message.
    target.cartExpandablelistview = Utils.findRequiredViewAsType(source, R.id.cart_expandablelistview, "field 'cartExpandablelistview'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.checkAll = Utils.findRequiredViewAsType(source, R.id.checkAll, "field 'checkAll'", CheckBox.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'tvClear'", TextView.class);
    target.tvCommit = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit'");
    target.toLogin = Utils.findRequiredViewAsType(source, R.id.toLogin, "field 'toLogin'", TextView.class);
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cartExpandablelistview = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.checkAll = null;
    target.tvAllPrice = null;
    target.tvClear = null;
    target.tvCommit = null;
    target.toLogin = null;
    target.back = null;
  }
}
