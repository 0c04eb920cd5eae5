/*
 * Connects PushClActivity's eight view fields to views found by id, and releases them again. The
 * one-argument constructor searches the activity window's decor view; the two-argument one
 * searches any given root. Each lookup requires the view to exist and to have the declared type,
 * and otherwise fails with an error naming the field. unbind clears the target, nulls every field
 * and can succeed only once.
 */
package com.hzy.clproject.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class PushClActivity_ViewBinding implements Unbinder {
  private PushClActivity target;

  @UiThread
  public PushClActivity_ViewBinding(PushClActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushClActivity_ViewBinding(PushClActivity target, View source) {
    this.target = target;

    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edtNum, "field 'edtNum'", EditText.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvYJS = Utils.findRequiredViewAsType(source, R.id.tvYJS, "field 'tvYJS'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvMAx = Utils.findRequiredViewAsType(source, R.id.tvMAx, "field 'tvMAx'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushClActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPrice = null;
    target.edtNum = null;
    target.tvPush = null;
    target.tvNum = null;
    target.tvYJS = null;
    target.tvDesc = null;
    target.tvMAx = null;
    target.tvAll = null;
  }
}
