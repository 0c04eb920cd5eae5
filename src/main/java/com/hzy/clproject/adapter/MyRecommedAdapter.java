/*
 * Binds each IntroducModel to a recommend_item row with four text views: name, amount, getClbCnt
 * and level. No images or click handling are involved, and rows are filled only while the data
 * list is non-null.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.IntroducModel;
import com.hzy.clproject.R;

import java.util.List;

public class MyRecommedAdapter extends BaseAdapter<IntroducModel, BaseViewHolder> {

    public MyRecommedAdapter(List<IntroducModel> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.recommend_item;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {

        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvLevel = holder.itemView.findViewById(R.id.tvLevel);
        TextView tvCl = holder.itemView.findViewById(R.id.tvCl);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);

        if (getData() != null) {
            tvName.setText(getData().get(position).getName());
            // The amount is made text by appending an empty string, while getClbCnt and getLevel
            // below go to setText directly.
            tvPrice.setText(getData().get(position).getAmount() + "");
            tvCl.setText(getData().get(position).getClbCnt());
            tvLevel.setText(getData().get(position).getLevel());
        }
    }
}
