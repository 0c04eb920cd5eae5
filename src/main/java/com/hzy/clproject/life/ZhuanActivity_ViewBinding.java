/*
 * Looks up the transfer screen's two edit fields and five text views by id and writes them into
 * the activity's fields. unbind nulls all seven and drops the target; after that, callbacks such
 * as getUserInfo must not run, since they use these fields unchecked.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class ZhuanActivity_ViewBinding implements Unbinder {
  private ZhuanActivity target;

  public ZhuanActivity_ViewBinding(ZhuanActivity target) {
    // Delegates with the window's decor view as the root, so the layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanActivity_ViewBinding(ZhuanActivity target, View source) {
    this.target = target;

    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvZhuan = Utils.findRequiredViewAsType(source, R.id.tvZhuan, "field 'tvZhuan'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    ZhuanActivity target = this.target;
    // The first unbind clears the target, so calling it again throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCode = null;
    target.edtInput = null;
    target.tvNum = null;
    target.tvPush = null;
    target.tvDesc = null;
    target.tvZhuan = null;
    target.tvAll = null;
  }
}
