/*
 * Shows SelectProductModel options and highlights the row whose index equals currentPosition with
 * white text and the selected background. Every other row gets the normal colour and background.
 * Callers change the choice through setCurrentPosition, which redraws the list.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.SelectProductModel;
import com.hzy.clproject.R;

import java.util.List;

public class SelectModeAdapter extends BaseAdapter<SelectProductModel, BaseViewHolder> {

    /**
     * Index of the highlighted row. It starts at 0, so the first item is highlighted until a
     * caller sets another index.
     */
    private int currentPosition;

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
        // Redraws every row, so both the old and the new selection switch style.
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public SelectModeAdapter(List<SelectProductModel> datas) {
        super(datas);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_model;
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvModel = holder.itemView.findViewById(R.id.tvModel);
        View llRoot = holder.itemView.findViewById(R.id.llRoot);
        if(getData() != null ) {
            tvModel.setText(getData().get(position).getModel());
            // Both branches set the text colour and the background, because a recycled row may
            // still carry the other style. Example: with currentPosition 2, row 2 gets white text
            // on shape_model_select, while rows 0, 1 and 3 get the normal look.
            if( currentPosition==position ){
                tvModel.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.white));
                llRoot.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_model_select));
            }else{
                tvModel.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.color_292D33));
                llRoot.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.shape_model_normal));
            }
        }
    }
}
