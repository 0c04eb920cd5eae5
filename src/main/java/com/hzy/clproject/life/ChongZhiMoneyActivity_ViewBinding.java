/*
 * Looks up three required views of a ChongZhiMoneyActivity by id, assigns them to its fields and
 * nulls those fields again on unbind. The one-argument constructor searches under the activity
 * window's decor view, so it is meant for use after the content view is set.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class ChongZhiMoneyActivity_ViewBinding implements Unbinder {
  private ChongZhiMoneyActivity target;

  public ChongZhiMoneyActivity_ViewBinding(ChongZhiMoneyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChongZhiMoneyActivity_ViewBinding(ChongZhiMoneyActivity target, View source) {
    this.target = target;

    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
  }

  @Override
  public void unbind() {
    ChongZhiMoneyActivity target = this.target;
    // Nulling target before the fields makes a second unbind call fail here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtInput = null;
    target.tvDesc = null;
    target.tvPush = null;
  }
}
