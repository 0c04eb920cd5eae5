/*
 * Binds SelectPopWindow's annotated view fields to views in the layout it inflates, and clears
 * them again. The constructor looks up each id in source and assigns the view straight to the
 * target's package-private fields; ButterKnife.bind in SelectPopWindow.init creates this binding.
 * unbind releases the target and nulls every field.
 */
package com.hzy.clproject.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class SelectPopWindow_ViewBinding implements Unbinder {
  private SelectPopWindow target;

  @UiThread
  public SelectPopWindow_ViewBinding(SelectPopWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // names the field in the message.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.tvJian = Utils.findRequiredViewAsType(source, R.id.tvJian, "field 'tvJian'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tvJia, "field 'tvJia'", TextView.class);
    target.tvCl = Utils.findRequiredViewAsType(source, R.id.tvCl, "field 'tvCl'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    // These three are held as plain View, so only their presence is checked.
    target.rootView = Utils.findRequiredView(source, R.id.rootView, "field 'rootView'");
    target.llBuy = Utils.findRequiredView(source, R.id.llBuy, "field 'llBuy'");
    target.llShopping = Utils.findRequiredView(source, R.id.llShopping, "field 'llShopping'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.modeRy, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPopWindow target = this.target;
    // A second unbind throws, because target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.close = null;
    target.tvJian = null;
    target.tvNum = null;
    target.tvJia = null;
    target.tvCl = null;
    target.ivLogo = null;
    target.rootView = null;
    target.llBuy = null;
    target.llShopping = null;
    target.recyclerView = null;
  }
}
