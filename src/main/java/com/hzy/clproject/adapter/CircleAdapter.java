/*
 * Binds CircleModel items into item_circle rows, showing the logo, date, formatted sales price,
 * left and total quantity, and title. The mPosition value passed to the constructor fixes the mode
 * for the whole adapter. A value of 0 labels each row's action as a purchase; any other value
 * labels it as delisting with white text. Tapping the action reports the item and whether this is
 * purchase mode to the ItemCallback.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CircleModel;
import com.bumptech.glide.Glide;
import com.hzy.clproject.R;
import com.hzy.clproject.util.StringUtil;

import java.util.List;

public class CircleAdapter extends BaseAdapter<CircleModel, BaseViewHolder> {

    /**
     * Fixed per adapter and unrelated to the row position passed to onBindBaseViewHolder.
     */
    private int mPosition;
    public CircleAdapter(List<CircleModel> mData,int mPosition) {
        super(mData);
        this.mPosition=mPosition;
    }

    ItemCallback callback;
    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {

        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvSalesPrice = holder.itemView.findViewById(R.id.tvSalesPrice);
        TextView tvLeftQty = holder.itemView.findViewById(R.id.tvLeftQty);
        TextView tvRightQty = holder.itemView.findViewById(R.id.tvRightQty);
        ImageView ivVip = holder.itemView.findViewById(R.id.ivVip);
        TextView tvStatus = holder.itemView.findViewById(R.id.tvStatus);
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        // The action label and color are set before the null check, so they are applied even when
        // there is no data.
        if(mPosition==0){
            tvStatus.setText("购入");
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.color_333333));
        }else{
            tvStatus.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            tvStatus.setText("下架");
        }

        if(getData()==null){
            return;
        }

        // The logo path is appended directly to the image base URL.
        String url = Config.ImageUrl+getData().get(position).getLogo();
        Glide.with(holder.itemView.getContext()).load(url).into(ivVip);

        tvTime.setText(getData().get(position).getDate());
        // The price is turned into a string and then formatted by StringUtil.toDecimal.
        tvSalesPrice.setText(StringUtil.toDecimal(getData().get(position).getSalesPrice()+""));
        tvLeftQty.setText(getData().get(position).getLeftQty()+"");
        tvRightQty.setText(getData().get(position).getTotalQty()+"");
        tvName.setText(getData().get(position).getTitle());

        tvStatus.setOnClickListener((click)->{
            if(callback!=null){
                // isPurchase is true only in mode 0.
                callback.onclick(getData().get(position),mPosition==0);
            }
        });
    }


    public void setCallback(ItemCallback callback){
        this.callback=callback;
    }
    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_circle;
    }

    public interface ItemCallback{
        void onclick(CircleModel model, boolean isPurchase);
    }
}
