/*
 * Binds BankCardActivity's view fields by id and clears them on unbind. The one-argument
 * constructor looks the views up in the activity's decor view. Each lookup uses Butter Knife's
 * findRequiredViewAsType, which fails with the quoted field description when a view is missing or
 * has the wrong type.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    target.edtCardName = Utils.findRequiredViewAsType(source, R.id.edtCardName, "field 'edtCardName'", EditText.class);
    target.edtCardNum = Utils.findRequiredViewAsType(source, R.id.edtCardNum, "field 'edtCardNum'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edtUserName, "field 'edtUserName'", EditText.class);
    target.edtBlankMobile = Utils.findRequiredViewAsType(source, R.id.edtBlankMobile, "field 'edtBlankMobile'", EditText.class);
    // The tvSendCode id fills the field named inputTvGetVerifyCode.
    target.inputTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tvSendCode, "field 'inputTvGetVerifyCode'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tvSave, "field 'tvSave'", TextView.class);
    target.tvM = Utils.findRequiredViewAsType(source, R.id.tvM, "field 'tvM'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvCurrentMobile = Utils.findRequiredViewAsType(source, R.id.tvCurrentMobile, "field 'tvCurrentMobile'", TextView.class);
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // unbind may run only once: target is cleared before the fields, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtCardName = null;
    target.edtCardNum = null;
    target.edtCode = null;
    target.edtUserName = null;
    target.edtBlankMobile = null;
    target.inputTvGetVerifyCode = null;
    target.tvSave = null;
    target.tvM = null;
    target.tvDesc = null;
    target.tvCurrentMobile = null;
  }
}
