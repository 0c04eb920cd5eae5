/*
 * Binds MyIntroducActivity's five view fields to their layout ids and clears them again on unbind.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;

public class MyIntroducActivity_ViewBinding implements Unbinder {
  private MyIntroducActivity target;

  public MyIntroducActivity_ViewBinding(MyIntroducActivity target) {
    // With no root view given, the fields are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyIntroducActivity_ViewBinding(MyIntroducActivity target, View source) {
    this.target = target;

    // The view with id listview fills the field named collectRy; each lookup throws if the id is
    // missing or the view has the wrong type, and the message names the field.
    target.collectRy = Utils.findRequiredViewAsType(source, R.id.listview, "field 'collectRy'", RecyclerView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tvAllNum, "field 'tvAllNum'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", ConvenientBanner.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    MyIntroducActivity target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views.
    target.collectRy = null;
    target.tvAllNum = null;
    target.empty = null;
    target.mBanner = null;
    target.mContainer = null;
  }
}
