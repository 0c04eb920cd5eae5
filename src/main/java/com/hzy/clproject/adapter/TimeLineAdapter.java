/*
 * Lists OrderTimeLineModel entries as a vertical timeline of date and state rows. The final entry
 * is marked differently from the rest: its connecting line is hidden and its dot uses the blue
 * round drawable. Every earlier row shows the line and a black dot.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.OrderTimeLineModel;
import com.hzy.clproject.R;

import java.util.List;

public class TimeLineAdapter extends BaseAdapter<OrderTimeLineModel, BaseViewHolder> {

    public TimeLineAdapter(List<OrderTimeLineModel> datas) {
        super(datas);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_time_line;
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        View viewStatus = holder.itemView.findViewById(R.id.viewStatus);
        View line  = holder.itemView.findViewById(R.id.line);
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvStatus = holder.itemView.findViewById(R.id.tvStatus);

        if(getData() != null ) {
            tvTime.setText(getData().get(position).getOpDate());
            tvStatus.setText(getData().get(position).getState());
            // Both branches set the line's visibility and the dot's background, because rows are
            // recycled and may carry the other style. Example: with 3 entries, positions 0 and 1
            // show the line and a black dot, while position 2 hides the line and shows a blue dot.
            if( position==(getData().size()-1)  ){
                line.setVisibility(View.GONE);
                viewStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.round_blue));
            }else{
                line.setVisibility(View.VISIBLE);
                viewStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.round_black));
            }
        }
    }
}
