/*
 * Connects TiXianFragment's @BindView fields to the fragment's view: the constructor finds each
 * view by id under source and assigns it, and unbind sets them back to null. After unbind, tvTip
 * and tvBankName are null, which is the state the fragment's callbacks test for before touching
 * views.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class TiXianFragment_ViewBinding implements Unbinder {
  private TiXianFragment target;

  /**
   * A missing id, or a view of the wrong class for typed fields, makes the lookup throw with the
   * field named in the message; llT is taken as a plain View.
   */
  public TiXianFragment_ViewBinding(TiXianFragment target, View source) {
    this.target = target;

    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tvBankName, "field 'tvBankName'", TextView.class);
    target.ivR = Utils.findRequiredViewAsType(source, R.id.ivR, "field 'ivR'", ImageView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edtInput, "field 'edtInput'", EditText.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvPush = Utils.findRequiredViewAsType(source, R.id.tvPush, "field 'tvPush'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'tvTip'", TextView.class);
    target.llT = Utils.findRequiredView(source, R.id.llT, "field 'llT'");
  }

  /**
   * A second call throws IllegalStateException, since the first already set target to null.
   */
  @Override
  public void unbind() {
    TiXianFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBankName = null;
    target.ivR = null;
    target.edtInput = null;
    target.tvAll = null;
    target.tvPush = null;
    target.tvDesc = null;
    target.tvTip = null;
    target.llT = null;
  }
}
