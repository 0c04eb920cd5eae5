/*
 * Connects RenZhengActivity's @BindView fields to its layout. The constructors find each view by
 * id under a root view and assign it to the activity's package-level field, and unbind sets them
 * all back to null. The one-argument constructor uses the window's decor view as that root.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class RenZhengActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind nulls it, which marks the binding as used up.
   */
  private RenZhengActivity target;

  public RenZhengActivity_ViewBinding(RenZhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an exception naming the field if the id is missing under source or, for
   * typed fields, if the view has another class. The view with id tvSendCode is stored in
   * inputTvGetVerifyCode.
   */
  public RenZhengActivity_ViewBinding(RenZhengActivity target, View source) {
    this.target = target;

    target.rdtName = Utils.findRequiredViewAsType(source, R.id.rdtName, "field 'rdtName'", EditText.class);
    target.edtNum = Utils.findRequiredViewAsType(source, R.id.edtNum, "field 'edtNum'", EditText.class);
    target.ivFont = Utils.findRequiredViewAsType(source, R.id.ivFont, "field 'ivFont'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.edtPwd = Utils.findRequiredViewAsType(source, R.id.edtPwd, "field 'edtPwd'", EditText.class);
    target.edtNewPwd = Utils.findRequiredViewAsType(source, R.id.edtNewPwd, "field 'edtNewPwd'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.inputTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    target.llYRZ = Utils.findRequiredView(source, R.id.llYRZ, "field 'llYRZ'");
    target.tvRestart = Utils.findRequiredView(source, R.id.tvRestart, "field 'tvRestart'");
    target.tvUpdatePwd = Utils.findRequiredView(source, R.id.tvUpdatePwd, "field 'tvUpdatePwd'");
    target.tvXieYi = Utils.findRequiredView(source, R.id.tvXieYi, "field 'tvXieYi'");
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
  }

  /**
   * A second call throws IllegalStateException because the first cleared target; afterwards every
   * view field of the activity is null.
   */
  @Override
  public void unbind() {
    RenZhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rdtName = null;
    target.edtNum = null;
    target.ivFont = null;
    target.ivBack = null;
    target.edtPwd = null;
    target.edtNewPwd = null;
    target.edtCode = null;
    target.tvSave = null;
    target.inputTvGetVerifyCode = null;
    target.tvMobile = null;
    target.llYRZ = null;
    target.tvRestart = null;
    target.tvUpdatePwd = null;
    target.tvXieYi = null;
    target.check = null;
  }
}
