/*
 * Connects the activity's view fields to the views in its layout by id and clears them again on
 * unbind. The one-argument constructor searches from the window's decor view. The two-argument
 * constructor looks up every field under the given root, keeping codeLine as a plain View and
 * casting the rest to their declared widget types.
 */
package com.hzy.clproject.updatemobile;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  private UpdateMobileActivity target;

  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target, View source) {
    this.target = target;

    target.edtOldMobile = Utils.findRequiredViewAsType(source, R.id.edtOldMobile, "field 'edtOldMobile'", TextView.class);
    target.edtOldCode = Utils.findRequiredViewAsType(source, R.id.edtOldCode, "field 'edtOldCode'", EditText.class);
    target.tvSendOldCode = Utils.findRequiredViewAsType(source, R.id.tvSendOldCode, "field 'tvSendOldCode'", TextView.class);
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.tvSendCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'tvSendCode'", TextView.class);
    target.codeLine = Utils.findRequiredView(source, R.id.codeLine, "field 'codeLine'");
    target.loginView = Utils.findRequiredViewAsType(source, R.id.loginView, "field 'loginView'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateMobileActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this object no longer refers to the activity.
    this.target = null;

    target.edtOldMobile = null;
    target.edtOldCode = null;
    target.tvSendOldCode = null;
    target.edtMobile = null;
    target.edtCode = null;
    target.tvSendCode = null;
    target.codeLine = null;
    target.loginView = null;
    target.tvDesc = null;
  }
}
