/*
 * Binds CLFlowerModel items into item_cl_flower rows. Each row shows the order number and pay date
 * from the optional master, a memo, a count, the remaining days and a status badge. State 20 shows
 * an in-progress badge; state 30 shows a finished badge and makes the receive button visible.
 * Tapping receive reports the item's id through onZhai, and a long press reports it through
 * onClick.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CLFlowerModel;
import com.hzy.clproject.R;

import java.util.List;

public class CLFlowerAdapter extends BaseAdapter<CLFlowerModel, BaseViewHolder> {

    /**
     * Optional; with no callback, both the receive tap and the long press do nothing.
     */
    ClickCallback callback;

    public CLFlowerAdapter(List<CLFlowerModel> mData) {
        super(mData);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {

        TextView tvOrder = holder.itemView.findViewById(R.id.tvOrder);
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvFlowerNum = holder.itemView.findViewById(R.id.tvFlowerNum);
        TextView tvDayNum = holder.itemView.findViewById(R.id.tvDayNum);
        TextView tvRemark = holder.itemView.findViewById(R.id.tvRemark);
         TextView tvStatus = holder.itemView.findViewById(R.id.tvStatus);
        TextView tvRecieve = holder.itemView.findViewById(R.id.tvRecieve);

        // Set before the null check; the item's id is read only when the button is tapped.
        tvRecieve.setOnClickListener((c)->{
            if(callback!=null){
                callback.onZhai(getData().get(position).getId());
            }
        });

        // Stops binding when the list or the item is null, leaving the row's views as they were.
        if(getData()==null|| getData().get(position)==null){
            return;
        }


        if(getData().get(position).getMaster()!=null){
            tvOrder.setText("订单："+getData().get(position).getMaster().getOrderNo());
            tvTime.setText("日期："+getData().get(position).getMaster().getPayDate());
        }
        tvRemark.setText( getData().get(position).getClhMemo());

        tvFlowerNum.setText(getData().get(position).getClhCnt());
        tvDayNum.setText("剩余天数："+getData().get(position).getLeftPeriod()+"天");
        // Hidden first, so only state 30 shows the receive button.
        tvRecieve.setVisibility(View.GONE);
        // Only states 20 and 30 change the badge; any other state leaves its text, background and
        // color as they were.
        if(getData().get(position).getClhState() == 20){
            tvStatus.setText("进行中");
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shape_item_status_flower_doing));
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.color_396BFF));
        }
        if(getData().get(position).getClhState() == 30){
            tvStatus.setText("已结束");
            tvStatus.setBackground(holder.itemView.getResources().getDrawable(R.drawable.shape_item_status_flower_complete));
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.color_3DBE3D));
            tvRecieve.setVisibility(View.VISIBLE);
        }

        // Returns false, so the long press is reported without being consumed.
        holder.itemView.setOnLongClickListener((allClick)->{

            if(callback!=null){
                callback.onClick(getData().get(position).getId());
            }
            return false;
        });
    }

    public void setCallback(ClickCallback callback){
        this.callback=callback;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_cl_flower;
    }

    public interface ClickCallback{
        public void onClick(String id);

        public void onZhai(String id);
    }
}
