/*
 * Binds TjBean items to a product row that has only a rounded image and a price. The image URL is
 * Config.ImageUrl joined directly with the item's picture path and is loaded by Glide with a
 * 20-pixel corner radius. The price is getDisAmount turned into a string and passed through
 * StringUtil.decimalFormat. Rows have no click handling.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.TjBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.R;
import com.hzy.clproject.util.StringUtil;

import java.util.List;

public class HomeRecommedAdapter extends BaseAdapter<TjBean, BaseViewHolder> {

    public HomeRecommedAdapter(List<TjBean> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_home_recommed_product;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {

        ImageView ivLogo = holder.itemView.findViewById(R.id.ivLogo);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);

        if (getData() != null) {
            String url = Config.ImageUrl + getData().get(position).getPicUrl();

            Glide.with(holder.itemView.getContext())
                    .load(url)
                    .transform(new RoundedCorners(20))
                    .into(ivLogo);

            // Appending "" turns the amount into a string before it is formatted.
            tvPrice.setText(StringUtil.decimalFormat(getData().get(position).getDisAmount() + ""));
        }

    }

    /**
     * Package-private callback with one success and one failed notification.
     */
    interface CallBack {
        void success();
        void failed();
    }
}
