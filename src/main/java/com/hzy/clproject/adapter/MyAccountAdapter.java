/*
 * Fills an item_caiwu row for each MyAccountModel with its operation date, amount and type.
 * Binding only reads the list; there are no listeners and no extra state.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.MyAccountModel;
import com.hzy.clproject.R;

import java.util.List;

public class MyAccountAdapter extends BaseAdapter<MyAccountModel, BaseViewHolder> {

    public MyAccountAdapter(List<MyAccountModel> data) {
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
            // Appending "" turns the amount into its plain string form, with no decimal
            // formatting.
            tvMoney.setText(getData().get(position).getAmount() + "");
            // getType goes to setText as it is.
            tvType.setText(getData().get(position).getType());
        }
    }
}
