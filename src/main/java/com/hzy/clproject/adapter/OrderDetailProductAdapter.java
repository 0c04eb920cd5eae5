/*
 * Binds each ProductModel of an order to a row with a rounded product image, title, price,
 * quantity and notice. The image URL is Config.ImageUrl joined with the item's picture path and is
 * loaded by Glide with a 20-pixel corner radius. The price is passed through StringUtil.toDecimal
 * and gets a yuan sign in front, and the quantity gets an "x" in front. There is no click
 * handling.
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
import com.hzy.clproject.util.StringUtil;

import java.util.List;

public class OrderDetailProductAdapter extends BaseAdapter<ProductModel, BaseViewHolder> {

    public OrderDetailProductAdapter(List<ProductModel> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_oder_detail_product;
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
        ImageView ivLogo = holder.itemView.findViewById(R.id.ivLogo);

        if (getData() != null) {
            String url = getData().get(position).getPicUrl();
            // No separator is inserted, so the picture path must already fit onto the end of
            // Config.ImageUrl.
            String image = Config.ImageUrl + url;

            Glide.with(holder.itemView.getContext())
                    .load(image)
                    .transform(new RoundedCorners(20))
                    .into(ivLogo);

            tvName.setText(getData().get(position).getTitle());
            // The yuan sign is added in front of whatever text StringUtil.toDecimal returns for
            // the amount.
            tvPrice.setText("¥" + StringUtil.toDecimal(getData().get(position).getAmount()));
            // With getProductNum returning 2, the text reads "x2".
            tvNum.setText("x" + getData().get(position).getProductNum());
            // getNotice fills the view named tvModel.
            tvModel.setText(getData().get(position).getNotice());
        }
    }
}
