/*
 * Looks up the three views of the order list fragment by id in its layout and assigns them to its
 * fields, then clears those fields on unbind. findRequiredViewAsType throws if a view is missing
 * or has the wrong type.
 */
package com.hzy.clproject.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListFragment_ViewBinding implements Unbinder {
    private OrderListFragment target;

    public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
        this.target = target;

        target.mRv = Utils.findRequiredViewAsType(source, R.id.orderRy, "field 'mRv'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SmartRefreshLayout.class);
        target.mRrsv = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'mRrsv'", RequestResultStatusView.class);
    }

    @Override
    public void unbind() {
        OrderListFragment target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mSrl = null;
        target.mRrsv = null;
    }
}
