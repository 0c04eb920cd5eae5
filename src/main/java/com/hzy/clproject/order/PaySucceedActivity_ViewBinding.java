/*
 * Looks up the six views of the pay-success page by id and assigns them to its fields, then clears
 * those fields on unbind. findRequiredViewAsType throws if an id is missing or its view has the
 * wrong type, so the layout must contain all six.
 */
package com.hzy.clproject.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hzy.clproject.R;

public class PaySucceedActivity_ViewBinding implements Unbinder {
    private PaySucceedActivity target;

    public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
        // With no root given, the search starts at the window's decor view, which holds the whole
        // content layout.
        this(target, target.getWindow().getDecorView());
    }

    public PaySucceedActivity_ViewBinding(PaySucceedActivity target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tvBack, "field 'tvBack'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tvOrder, "field 'tvOrder'", TextView.class);
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        PaySucceedActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.tvTitle = null;
        target.tvStatus = null;
        target.tvBack = null;
        target.tvOrder = null;
        target.mContainer = null;
    }
}
