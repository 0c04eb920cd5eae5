/*
 * Shows ProductModel items as read-only item_oder_product rows. Each row has a rounded image from
 * Config.ImageUrl plus the picture path, the title, the price, the count and the model. No
 * listeners are attached, so the rows only display values.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.ProductModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.R;

import java.util.List;

public class WriteOrderAdapter extends BaseAdapter<ProductModel, BaseViewHolder> {

    public WriteOrderAdapter(List<ProductModel> datas) {
        super(datas);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_oder_product;
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);
        TextView tvModel = holder.itemView.findViewById(R.id.tvModel);
        TextView tvNum = holder.itemView.findViewById(R.id.tvNum);
        ImageView ivLogo= holder.itemView.findViewById(R.id.ivLogo);
        if(getData() != null) {
            String sImageUrl = Config.ImageUrl+getData().get(position).getPicUrl();
            // RoundedCorners(20) rounds the loaded image with a 20-pixel corner radius before it
            // goes into ivLogo.
            Glide.with(holder.itemView.getContext()).load(sImageUrl).transform(new RoundedCorners(20)).into(ivLogo);
            tvName.setText(getData().get(position).getTitle());
            // Each value gets a fixed prefix. For example, a price value of 59.9 shows as "¥59.9",
            // a count of 3 as "x3", and a model "M" as "规格：M".
            tvPrice.setText("¥"+getData().get(position).getDisAmonut());
            tvNum.setText("x"+getData().get(position).getProductNum());
            tvModel.setText("规格："+getData().get(position).getModel());
        }
    }
}
