/*
 * Binds RegisterActivity's annotated fields to the views in the registration layout, the way
 * ButterKnife does. The constructor finds each id under the decor view or a given root and assigns
 * it to the field; unbind nulls every one of those fields. It is built after the layout is set,
 * and unbind may only run once.
 */
package com.hzy.clproject.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.llLogin = Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    // Several field names do not match their ids: edtMobile becomes edtInputPhone, edtPwd1 becomes
    // edtPassword2, and loginView is bound as a plain View named registerView.
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtInputPhone'", EditText.class);
    target.inputTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    target.edtPassword1 = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPassword1'", EditText.class);
    target.edtPassword2 = Utils.findRequiredViewAsType(source, R.id.edtPwd1, "field 'edtPassword2'", EditText.class);
    target.edtInputCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtInputCode'", EditText.class);
    target.registerView = Utils.findRequiredView(source, R.id.loginView, "field 'registerView'");
    target.edtInvated = Utils.findRequiredViewAsType(source, R.id.edtInvated, "field 'edtInvated'", EditText.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvXieYi = Utils.findRequiredView(source, R.id.tvXieYi, "field 'tvXieYi'");
    target.tvYinsi = Utils.findRequiredView(source, R.id.tvYinsi, "field 'tvYinsi'");
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Repeating unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the activity holds no views after unbinding.
    target.llLogin = null;
    target.ivClose = null;
    target.edtInputPhone = null;
    target.inputTvGetVerifyCode = null;
    target.edtPassword1 = null;
    target.edtPassword2 = null;
    target.edtInputCode = null;
    target.registerView = null;
    target.edtInvated = null;
    target.check = null;
    target.tvXieYi = null;
    target.tvYinsi = null;
  }
}
