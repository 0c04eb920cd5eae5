/*
 * Shows CancelOrderReson titles as a single-choice list. The selected index is stored in pos, and
 * only the row at that index gets the selected icon. setPos refreshes the whole list so the old
 * choice redraws as unselected.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CancelOrderReson;
import com.hzy.clproject.R;

import java.util.List;

public class CancelReasonAdapter extends BaseAdapter<CancelOrderReson, BaseViewHolder> {

    /**
     * Defaults to 0, so the first reason looks selected until setPos is called.
     */
    int pos;

    public void setPos(int pos) {
        this.pos = pos;
        // A full refresh rebinds every row, clearing the icon on the previously selected one.
        notifyDataSetChanged();
    }

    public int getPos() {
        return pos;
    }

    public CancelReasonAdapter(List<CancelOrderReson> mData) {
        super(mData);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {


        TextView tvValue = holder.itemView.findViewById(R.id.tvValue);
        ImageView ivStatus = holder.itemView.findViewById(R.id.ivStatus);

        tvValue.setText(getData().get(position).getTitle());

        // Compares list indices, so pos must match the adapter's positions.
        if(position==pos){
            ivStatus.setImageResource(R.mipmap.ic_quxiaoxz);
        }else{
            ivStatus.setImageResource(R.mipmap.ic_quxiaowxz);
        }

    }


    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_cancel_reason;
    }
}
