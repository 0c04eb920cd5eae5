/*
 * Lists MyAccountModel records in an item_tixian row with date, amount and a state title, and
 * shows a cancel view only for records whose getState is 70. Tapping cancel passes the record's id
 * to an ICancel callback registered through setCancel. If no callback is set, the tap is ignored.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.MyAccountModel;
import com.hzy.clproject.R;

import java.util.List;

public class MyTXHistoryAdapter extends BaseAdapter<MyAccountModel, BaseViewHolder> {
    /**
     * Null until setCancel is called; the tap handler checks it first.
     */
    ICancel cancel;

    public MyTXHistoryAdapter(List<MyAccountModel> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_tixian;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvMoney = holder.itemView.findViewById(R.id.tvMoney);
        TextView tvCancel = holder.itemView.findViewById(R.id.tvCancel);
        TextView tvState = holder.itemView.findViewById(R.id.tvState);

        if (getData() != null) {
            tvTime.setText(getData().get(position).getOpDate());
            tvMoney.setText(getData().get(position).getAmount() + "");
            tvState.setText(getData().get(position).getObjectStateTitle());
            // Visibility is set in both branches, so a recycled row that showed cancel for an
            // earlier record hides it again.
            if (getData().get(position).getState() == 70) {
                tvCancel.setVisibility(View.VISIBLE);
            } else {
                tvCancel.setVisibility(View.GONE);
            }
        }

        // The listener is attached on every bind, replacing the previous one, and reads the id at
        // the captured position when tapped.
        tvCancel.setOnClickListener(v -> {
            if (cancel != null) {
                cancel.ok(getData().get(position).getId());
            }
        });

    }

    public interface ICancel {
        /**
         * Receives the getId value of the record whose cancel view was tapped.
         */
        void ok(String id);
    }

    /**
     * Replaces any earlier callback; listeners that are already attached read this field when
     * tapped, so they use the new one.
     */
    public void setCancel(ICancel cancel) {
        this.cancel = cancel;
    }
}
