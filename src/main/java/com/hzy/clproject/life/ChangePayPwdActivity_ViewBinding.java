/*
 * Binds ChangePayPwdActivity's view fields by id through Butter Knife's findRequiredViewAsType,
 * using the decor view when only the activity is given, and nulls them on unbind. Target is
 * cleared before the fields, so a second unbind throws IllegalStateException.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class ChangePayPwdActivity_ViewBinding implements Unbinder {
  private ChangePayPwdActivity target;

  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPwdActivity_ViewBinding(ChangePayPwdActivity target, View source) {
    this.target = target;

    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edtNewPwd, "field 'edtNewPwd'", EditText.class);
    target.edtOldPwd = Utils.findRequiredViewAsType(source, R.id.edtOldPwd, "field 'edtOldPwd'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    // The tvSendCode id fills the field named inputTvGetVerifyCode.
    target.inputTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    target.tvMoblie = Utils.findRequiredViewAsType(source, R.id.tvMoblie, "field 'tvMoblie'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePayPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPwd = null;
    target.edtNewPwd = null;
    target.edtOldPwd = null;
    target.edtCode = null;
    target.tvSave = null;
    target.inputTvGetVerifyCode = null;
    target.tvMoblie = null;
  }
}
