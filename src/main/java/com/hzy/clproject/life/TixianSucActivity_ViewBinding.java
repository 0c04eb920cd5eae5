/*
 * Looks up the result screen's seven text views by id and assigns them to the activity's fields.
 * unbind nulls all seven and forgets the activity, so the activity must not touch those views
 * afterwards.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class TixianSucActivity_ViewBinding implements Unbinder {
  private TixianSucActivity target;

  public TixianSucActivity_ViewBinding(TixianSucActivity target) {
    // With only the activity given, lookups start from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TixianSucActivity_ViewBinding(TixianSucActivity target, View source) {
    this.target = target;

    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tvBlank, "field 'tvBlank'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tvServiceMoney, "field 'tvServiceMoney'", TextView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tvMsg, "field 'tvMsg'", TextView.class);
  }

  @Override
  public void unbind() {
    TixianSucActivity target = this.target;
    // Because the target is cleared below, a second unbind throws here rather than nulling fields
    // on a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvBlank = null;
    target.tvServiceMoney = null;
    target.tvBack = null;
    target.tvType = null;
    target.tvState = null;
    target.tvMsg = null;
  }
}
