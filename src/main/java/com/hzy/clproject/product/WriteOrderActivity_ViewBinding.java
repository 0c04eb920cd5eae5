/*
 * Connects WriteOrderActivity's annotated fields to the views in its layout and releases them
 * again. The constructor looks up each id under a root view and assigns it, checking the type
 * wherever the field is not a plain View. unbind clears the same fields so the activity no longer
 * holds its views, and it can run only once per binding.
 */
package com.hzy.clproject.product;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class WriteOrderActivity_ViewBinding implements Unbinder {
  private WriteOrderActivity target;

  /**
   * Uses the window's decor view as the root, so every id must exist somewhere in the activity's
   * content.
   */
  public WriteOrderActivity_ViewBinding(WriteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteOrderActivity_ViewBinding(WriteOrderActivity target, View source) {
    this.target = target;

    // Each lookup fails when an id is missing or has the wrong type, and the quoted text names the
    // field in that error. Ids and field names need not match: llYUe feeds llYu and ryProduct
    // feeds recyclerView.
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tvQuan, "field 'tvQuan'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    target.tvYunFei = Utils.findRequiredViewAsType(source, R.id.tvYunFei, "field 'tvYunFei'", TextView.class);
    target.tvJianMian = Utils.findRequiredViewAsType(source, R.id.tvJianMian, "field 'tvJianMian'", TextView.class);
    target.tvClNum = Utils.findRequiredViewAsType(source, R.id.tvClNum, "field 'tvClNum'", TextView.class);
    target.tvJieSuan = Utils.findRequiredViewAsType(source, R.id.tvJieSuan, "field 'tvJieSuan'", TextView.class);
    target.llAddress = Utils.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tvSendTime, "field 'tvSendTime'", TextView.class);
    target.llSendTime = Utils.findRequiredView(source, R.id.llSendTime, "field 'llSendTime'");
    target.llCoupon = Utils.findRequiredView(source, R.id.llCoupon, "field 'llCoupon'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.ryProduct, "field 'recyclerView'", RecyclerView.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", EditText.class);
    target.llWx = Utils.findRequiredView(source, R.id.llWx, "field 'llWx'");
    target.llYu = Utils.findRequiredView(source, R.id.llYUe, "field 'llYu'");
    target.tvBuzu = Utils.findRequiredViewAsType(source, R.id.tvBuzu, "field 'tvBuzu'", TextView.class);
    target.ivYu = Utils.findRequiredViewAsType(source, R.id.ivYu, "field 'ivYu'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.ivWx, "field 'ivWx'", ImageView.class);
  }

  @Override
  public void unbind() {
    WriteOrderActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQuan = null;
    target.tvAllPrice = null;
    target.tvYunFei = null;
    target.tvJianMian = null;
    target.tvClNum = null;
    target.tvJieSuan = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvSendTime = null;
    target.llSendTime = null;
    target.llCoupon = null;
    target.recyclerView = null;
    target.edtRemark = null;
    target.llWx = null;
    target.llYu = null;
    target.tvBuzu = null;
    target.ivYu = null;
    target.ivWx = null;
  }
}
