/*
 * Connects each @BindView field of ProductDetailActivity to its view through Butter Knife, and
 * clears them again on unbind. Each lookup searches a root view for one id and assigns the result
 * straight into the activity's field. Typed lookups also check the view's class. The four fields
 * declared as plain View use the untyped lookup. Once unbind has run, the binding cannot be used
 * again.
 */
package com.hzy.clproject.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.youth.banner.Banner;

/**
 * Holds the activity only between construction and unbind; the null target marks that unbinding
 * has already happened.
 */
public class ProductDetailActivity_ViewBinding implements Unbinder {
  private ProductDetailActivity target;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // With no root given, the window's decor view is searched, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at bind time instead of leaving a null field;
    // the quoted name appears in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tvNowPrice, "field 'tvNowPrice'", TextView.class);
    target.tvGuiGe = Utils.findRequiredViewAsType(source, R.id.tvGuiGe, "field 'tvGuiGe'", TextView.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.llCollection, "field 'llCollection'", LinearLayout.class);
    target.llBuy = Utils.findRequiredViewAsType(source, R.id.llBuy, "field 'llBuy'", LinearLayout.class);
    target.llImg = Utils.findRequiredViewAsType(source, R.id.llImg, "field 'llImg'", LinearLayout.class);
    // llMode, llShopping, bg and llGoodsCar are plain View fields, so no type check is done for
    // them.
    target.llMode = Utils.findRequiredView(source, R.id.llMode, "field 'llMode'");
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.ivCollect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tvCollect, "field 'tvCollect'", TextView.class);
    target.tvClNum = Utils.findRequiredViewAsType(source, R.id.tvClNum, "field 'tvClNum'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
    target.llShopping = Utils.findRequiredView(source, R.id.llShopping, "field 'llShopping'");
    target.tvShopping = Utils.findRequiredViewAsType(source, R.id.tvShopping, "field 'tvShopping'", TextView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.llGoodsCar = Utils.findRequiredView(source, R.id.llGoodsCar, "field 'llGoodsCar'");
    target.tvShopCarNum = Utils.findRequiredViewAsType(source, R.id.tvShopCarNum, "field 'tvShopCarNum'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is detected even if clearing the fields
    // fails.
    this.target = null;

    // Every bound field is set to null so the activity keeps no references to its views after
    // unbinding.
    target.banner = null;
    target.tvTitle = null;
    target.tvNowPrice = null;
    target.tvGuiGe = null;
    target.llCollection = null;
    target.llBuy = null;
    target.llImg = null;
    target.llMode = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.tvClNum = null;
    target.close = null;
    target.llShopping = null;
    target.tvShopping = null;
    target.bg = null;
    target.llGoodsCar = null;
    target.tvShopCarNum = null;
  }
}
