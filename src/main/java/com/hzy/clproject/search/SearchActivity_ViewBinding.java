/*
 * Looks up each annotated view of a SearchActivity by id, assigns it to the matching field, and
 * sets those fields back to null on unbind. The one-argument constructor searches the window's
 * decor view, so it must run after the layout has been set. Every lookup is required: a missing
 * id, or a view of the wrong type, throws with the field name in the message.
 */
package com.hzy.clproject.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.productRy, "field 'mRv'", RecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
    target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
    // close is declared as a plain View, so it is looked up without a type check.
    target.close = Utils.findRequiredView(source, R.id.close, "field 'close'");
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.mRv = null;
    target.mSrl = null;
    target.mRrsv = null;
    target.ivClear = null;
    target.edtSearch = null;
    target.tvSearch = null;
    target.close = null;
  }
}
