/*
 * Looks up seven required views of HuiShouActivity by id, checking each one's type, and writes
 * them into its @BindView fields. unbind clears them again. The one-argument constructor searches
 * under the window's decor view, so it needs the content view to be set already.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class HuiShouActivity_ViewBinding implements Unbinder {
  private HuiShouActivity target;

  public HuiShouActivity_ViewBinding(HuiShouActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HuiShouActivity_ViewBinding(HuiShouActivity target, View source) {
    this.target = target;

    target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edtPrice, "field 'edtPrice'", EditText.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edtNum, "field 'edtNum'", EditText.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvYJS = Utils.findRequiredViewAsType(source, R.id.tvYJS, "field 'tvYJS'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    HuiShouActivity target = this.target;
    // The first unbind nulls target, so any later call throws here and never touches the
    // activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPrice = null;
    target.edtNum = null;
    target.tvPush = null;
    target.tvNum = null;
    target.tvYJS = null;
    target.tvDesc = null;
    target.tvAll = null;
  }
}
