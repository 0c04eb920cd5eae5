/*
 * Looks up the fragment's list, empty-state view and ad container by id from the fragment's view
 * and writes them into its fields. unbind nulls them, which the fragment's late network reply
 * checks before touching the views.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;

public class TixianHistoryFragment_ViewBinding implements Unbinder {
  private TixianHistoryFragment target;

  /**
   * The only constructor here, so the caller must pass the inflated fragment view as the search
   * root.
   */
  public TixianHistoryFragment_ViewBinding(TixianHistoryFragment target, View source) {
    this.target = target;

    target.collectRy = Utils.findRequiredViewAsType(source, R.id.listview, "field 'collectRy'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", RequestResultStatusView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TixianHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target makes a second unbind throw instead of clearing fields again.
    this.target = null;

    target.collectRy = null;
    target.empty = null;
    target.mContainer = null;
  }
}
