/*
 * Uses the same item_caiwu row and MyAccountModel items as MyAccountAdapter, but the money column
 * shows getQty instead of getAmount. Date and type are bound the same way, and there are no
 * listeners.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.MyAccountModel;
import com.hzy.clproject.R;

import java.util.List;

public class MyCLBAdapter extends BaseAdapter<MyAccountModel, BaseViewHolder> {

    public MyCLBAdapter(List<MyAccountModel> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_caiwu;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvMoney = holder.itemView.findViewById(R.id.tvMoney);
        TextView tvType = holder.itemView.findViewById(R.id.tvType);

        if (getData() != null) {
            tvTime.setText(getData().get(position).getOpDate());
            // The quantity, not the amount, fills tvMoney; concatenating with "" makes it text.
            tvMoney.setText(getData().get(position).getQty() + "");
            tvType.setText(getData().get(position).getType());
        }
    }
}
