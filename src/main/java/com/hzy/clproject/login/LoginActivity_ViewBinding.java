/*
 * Binds LoginActivity's annotated fields to the views in its layout, the way ButterKnife does. The
 * constructor looks up each id under a root view and assigns it to the matching field; unbind then
 * sets every one of those fields to null. It must be constructed after the layout is in place, and
 * unbind may only be called once.
 */
package com.hzy.clproject.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. A null value marks the bindings as already
   * cleared.
   */
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException if the id is missing under the root. The quoted description
    // names the field in that error.
    target.llRegister = Utils.findRequiredView(source, R.id.llRegister, "field 'llRegister'");
    // Also casts the found view to the given class, so a layout widget of a different type makes
    // binding fail here.
    target.edtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'edtMobile'", EditText.class);
    target.edtInvated = Utils.findRequiredViewAsType(source, R.id.edtInvated, "field 'edtInvated'", EditText.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.checkPwd = Utils.findRequiredViewAsType(source, R.id.check_pwd, "field 'checkPwd'", CheckBox.class);
    target.loginView = Utils.findRequiredViewAsType(source, R.id.loginView, "field 'loginView'", TextView.class);
    target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llLogin = Utils.findRequiredView(source, R.id.llLogin, "field 'llLogin'");
    target.llInvated = Utils.findRequiredView(source, R.id.llInvated, "field 'llInvated'");
    target.codeCard = Utils.findRequiredView(source, R.id.codeCard, "field 'codeCard'");
    target.codeLine = Utils.findRequiredView(source, R.id.codeLine, "field 'codeLine'");
    // The id and the field name differ here: tvSendCode feeds inputTvGetVerifyCode, and the next
    // line binds edtCode to edtInputCode.
    target.inputTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    target.edtInputCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtInputCode'", EditText.class);
    target.ivClose = Utils.findRequiredView(source, R.id.ivClose, "field 'ivClose'");
    target.llPwd = Utils.findRequiredView(source, R.id.llPwd, "field 'llPwd'");
    target.tvPwd = Utils.findRequiredView(source, R.id.tvPwd, "field 'tvPwd'");
    target.tvXieYi = Utils.findRequiredView(source, R.id.tvXieYi, "field 'tvXieYi'");
    target.llForgetView = Utils.findRequiredView(source, R.id.llForgetView, "field 'llForgetView'");
    target.llPwdView = Utils.findRequiredView(source, R.id.llPwdView, "field 'llPwdView'");
    target.tvCodeView = Utils.findRequiredViewAsType(source, R.id.tvCodeView, "field 'tvCodeView'", TextView.class);
    target.llCodeView = Utils.findRequiredView(source, R.id.llCodeView, "field 'llCodeView'");
    target.llChange = Utils.findRequiredView(source, R.id.llChange, "field 'llChange'");
    target.tvForgetPwdView = Utils.findRequiredView(source, R.id.tvForgetPwdView, "field 'tvForgetPwdView'");
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    target.tvYinsi = Utils.findRequiredView(source, R.id.tvYinsi, "field 'tvYinsi'");
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every bound view so the activity no longer holds references to them after
    // unbinding.
    target.llRegister = null;
    target.edtMobile = null;
    target.edtInvated = null;
    target.edtPwd = null;
    target.checkPwd = null;
    target.loginView = null;
    target.tvRegister = null;
    target.tvTitle = null;
    target.llLogin = null;
    target.llInvated = null;
    target.codeCard = null;
    target.codeLine = null;
    target.inputTvGetVerifyCode = null;
    target.edtInputCode = null;
    target.ivClose = null;
    target.llPwd = null;
    target.tvPwd = null;
    target.tvXieYi = null;
    target.llForgetView = null;
    target.llPwdView = null;
    target.tvCodeView = null;
    target.llCodeView = null;
    target.llChange = null;
    target.tvForgetPwdView = null;
    target.check = null;
    target.tvYinsi = null;
  }
}
