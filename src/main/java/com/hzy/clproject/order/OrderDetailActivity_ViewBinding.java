/*
 * Connects each view field of OrderDetailActivity to its view in the inflated layout, and later
 * clears those references. The constructors look up every id under a source view and assign each
 * result straight into the activity's fields. unbind nulls the same fields and succeeds only once;
 * a second call throws.
 */
package com.hzy.clproject.order;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

/**
 * Holds the activity only from construction until unbind; a null target marks the bindings as
 * cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must be set
   * before this constructor runs, or every lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field when the id is missing or
   * the view has the wrong type. A layout change that drops one of these ids therefore fails here
   * rather than at first use.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    this.target = target;

    target.tvObject = Utils.findRequiredViewAsType(source, R.id.tvObject, "field 'tvObject'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.pRy = Utils.findRequiredViewAsType(source, R.id.pRy, "field 'pRy'", RecyclerView.class);
    target.tvSendMoney = Utils.findRequiredViewAsType(source, R.id.tvSendMoney, "field 'tvSendMoney'", TextView.class);
    target.tvProductMoney = Utils.findRequiredViewAsType(source, R.id.tvProductMoney, "field 'tvProductMoney'", TextView.class);
    target.tvYouhuiQuan = Utils.findRequiredViewAsType(source, R.id.tvYouhuiQuan, "field 'tvYouhuiQuan'", TextView.class);
    target.tvYouHuiMoney = Utils.findRequiredViewAsType(source, R.id.tvYouHuiMoney, "field 'tvYouHuiMoney'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tvAll, "field 'tvAll'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tvSendAddress, "field 'tvSendAddress'", TextView.class);
    target.tvLianxi = Utils.findRequiredViewAsType(source, R.id.tvLianxi, "field 'tvLianxi'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.timeRy = Utils.findRequiredViewAsType(source, R.id.timeRy, "field 'timeRy'", RecyclerView.class);
    target.toTouSu = Utils.findRequiredViewAsType(source, R.id.toTouSu, "field 'toTouSu'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.tvHeji = Utils.findRequiredViewAsType(source, R.id.tvHeji, "field 'tvHeji'", TextView.class);
    // These four views and llBo are declared as plain View, so they use findRequiredView and need
    // no type check.
    target.llYouhui = Utils.findRequiredView(source, R.id.llYouhui, "field 'llYouhui'");
    target.llJian = Utils.findRequiredView(source, R.id.llJian, "field 'llJian'");
    target.llJianLine = Utils.findRequiredView(source, R.id.llJianLine, "field 'llJianLine'");
    target.llYouhuiLine = Utils.findRequiredView(source, R.id.llYouhuiLine, "field 'llYouhuiLine'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.tvCLB = Utils.findRequiredViewAsType(source, R.id.tvCLB, "field 'tvCLB'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tvCopy, "field 'tvCopy'", TextView.class);
    target.cancelOrder = Utils.findRequiredViewAsType(source, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
    target.toReciev = Utils.findRequiredViewAsType(source, R.id.toReciev, "field 'toReciev'", TextView.class);
    target.toPay = Utils.findRequiredViewAsType(source, R.id.toPay, "field 'toPay'", TextView.class);
    target.llBo = Utils.findRequiredView(source, R.id.llBo, "field 'llBo'");
  }

  /**
   * Clears this.target before the fields, so a second call hits the check and throws instead of
   * nulling again. After this returns, every bound field of the activity is null, so any code that
   * touches these views must run before unbind.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvObject = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.pRy = null;
    target.tvSendMoney = null;
    target.tvProductMoney = null;
    target.tvYouhuiQuan = null;
    target.tvYouHuiMoney = null;
    target.tvAll = null;
    target.tvSendTime = null;
    target.tvSendAddress = null;
    target.tvLianxi = null;
    target.tvRemark = null;
    target.timeRy = null;
    target.toTouSu = null;
    target.tvComment = null;
    target.tvHeji = null;
    target.llYouhui = null;
    target.llJian = null;
    target.llJianLine = null;
    target.llYouhuiLine = null;
    target.tvName = null;
    target.tvAddress = null;
    target.tvPayType = null;
    target.tvCreateTime = null;
    target.tvCLB = null;
    target.tvCopy = null;
    target.cancelOrder = null;
    target.toReciev = null;
    target.toPay = null;
    target.llBo = null;
  }
}
