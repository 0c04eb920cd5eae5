/*
 * Binds and releases ChangePwdActivity's view fields through ButterKnife. The constructors look up
 * seven views by id and assign them to the activity, and unbind sets them back to null. The
 * one-argument constructor searches the window's decor view, so the content layout must already be
 * set.
 */
package com.hzy.clproject.forgetpwd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has the wrong type. The
    // quoted field name appears in that error.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtInputCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtInputCode'", EditText.class);
    target.inputTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    target.codeLine = Utils.findRequiredView(source, R.id.codeLine, "field 'codeLine'");
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edtOldPwd, "field 'edtOldPwd'", EditText.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.loginView, "field 'loginView'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtMobile = null;
    target.edtInputCode = null;
    target.inputTvGetVerifyCode = null;
    target.codeLine = null;
    target.edtPwd = null;
    target.edtOldPwd = null;
    target.loginView = null;
  }
}
