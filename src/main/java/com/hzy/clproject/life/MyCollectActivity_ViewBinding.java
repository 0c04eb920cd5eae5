/*
 * Binds MyCollectActivity's two view fields, collectRy and empty, to their layout ids and clears
 * them again on unbind.
 */
package com.hzy.clproject.life;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // With no root view given, the fields are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(MyCollectActivity target, View source) {
    this.target = target;

    target.collectRy = Utils.findRequiredViewAsType(source, R.id.collectRy, "field 'collectRy'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // A second unbind throws here, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.collectRy = null;
    target.empty = null;
  }
}
