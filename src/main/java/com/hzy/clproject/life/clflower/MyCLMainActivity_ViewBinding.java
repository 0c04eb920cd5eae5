/*
 * Binds four views from a MyCLMainActivity layout into the activity's fields and clears them again
 * on unbind. The one-argument constructor searches under the window's decor view. Butter Knife's
 * findRequiredViewAsType throws if an id is missing or its view has another type.
 */
package com.hzy.clproject.life.clflower;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class MyCLMainActivity_ViewBinding implements Unbinder {
  private MyCLMainActivity target;

  public MyCLMainActivity_ViewBinding(MyCLMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyCLMainActivity_ViewBinding(MyCLMainActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tvTixian = Utils.findRequiredViewAsType(source, R.id.tvTixian, "field 'tvTixian'", TextView.class);
    target.tvList = Utils.findRequiredViewAsType(source, R.id.tvList, "field 'tvList'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MyCLMainActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTixian = null;
    target.tvList = null;
    target.content = null;
  }
}
