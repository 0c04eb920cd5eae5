/*
 * Binds each product in the adapter's list to an item_product row. Each row shows a rounded image
 * loaded with Glide from Config.ImageUrl plus the item's picture path, the title, a struck-through
 * market price, the memo text, and the discount amount passed through StringUtil.decimalFormat.
 * Tapping a row opens ProductDetailActivity with that product's id. The base adapter supplies the
 * list through getData and calls the layout, holder and bind methods below in turn.
 */
package com.hzy.clproject.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CLProductList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.R;
import com.hzy.clproject.product.ProductDetailActivity;
import com.hzy.clproject.util.StringUtil;

import java.util.List;

public class ProductAdapter extends BaseAdapter<CLProductList, BaseViewHolder> {

    public ProductAdapter(List<CLProductList> datas) {
        super(datas);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_product;
    }

    interface CallBack{
        void success();

        void failed();
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ImageView ivPic  = holder.itemView.findViewById(R.id.ivHhme);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        TextView tvOldPrice = holder.itemView.findViewById(R.id.tvOldPrice);
        TextView tvClNum = holder.itemView.findViewById(R.id.tvClNum);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);
        // OR-ing in the strike-through flag keeps the paint's other flags. Setting it on every
        // bind does no harm, because a recycled row already has the flag on.
        tvOldPrice.getPaint().setFlags(tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // With no list, none of the views below are filled in, so a recycled row keeps what it
        // last showed.
        if(getData() != null) {
            tvClNum.setText(getData().get(position).getMemo());
            String sImageUrl = Config.ImageUrl+getData().get(position).getPicUrl();
            // RoundedCorners(20) rounds the image corners with a 20-pixel radius before it is
            // placed in ivPic.
            Glide.with(holder.itemView.getContext()).load(sImageUrl).transform(new RoundedCorners(20)).into(ivPic);
            tvTitle.setText(getData().get(position).getTitle());
            tvOldPrice.setText("¥"+getData().get(position).getMarketPrice());
            tvPrice.setText(StringUtil.decimalFormat(getData().get(position).getDisAmount()+""));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's context is cast to Activity, so the list must be hosted by an
                    // Activity. The position used is the one captured when this row was bound.
                    ProductDetailActivity.start((Activity) holder.itemView.getContext(),getData().get(position).getId());
                }
            });
        }
    }
}
