/*
 * Binds a list of CollectModel rows to one row layout, showing a rounded picture loaded with Glide
 * from Config.ImageUrl plus the item's picture path, along with the item's title, amount and memo.
 * A delete view on each row passes the row position and product id to an OnLongClick callback,
 * which the owner registers through setOnLongClick. Until a callback is set, tapping delete does
 * nothing.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.CollectModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.R;

import java.util.List;

public class CollectAdapter extends BaseAdapter<CollectModel, BaseViewHolder> {
    /**
     * Null until setOnLongClick is called; the delete listener checks it each time it is tapped.
     */
    OnLongClick onLongClick;

    public CollectAdapter(List<CollectModel> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.item_collect;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {

        ImageView ivHhme = holder.itemView.findViewById(R.id.ivHhme);
        TextView tvProductName = holder.itemView.findViewById(R.id.tvProductName);
        TextView tvNowPrice = holder.itemView.findViewById(R.id.tvNowPrice);
        TextView tvCL = holder.itemView.findViewById(R.id.tvCL);
        View ivDelete = holder.itemView.findViewById(R.id.ivDelete);

        if (getData() != null) {
            String url = Config.ImageUrl + getData().get(position).getPicUrl();

            Glide.with(holder.itemView.getContext())
                    .load(url)
                    .transform(new RoundedCorners(20))
                    .into(ivHhme);

            tvProductName.setText(getData().get(position).getTitle());
            // Concatenating with an empty string turns the amount into its text form before it
            // reaches setText.
            tvNowPrice.setText("" + getData().get(position).getAmount());
            tvCL.setText(getData().get(position).getMemo());

            // The listener is replaced on every bind and captures this bind's position, so the
            // product id is read from the list at that index when the tap happens.
            ivDelete.setOnClickListener(v -> {
                if (onLongClick != null)
                    onLongClick.delete(position, getData().get(position).getProductId());

            });
        }
    }

    /**
     * Replaces any earlier callback; rows that are already bound use the new one, because their
     * listeners read the field at tap time.
     */
    public void setOnLongClick(OnLongClick onLongClick) {
        this.onLongClick = onLongClick;
    }

    public interface OnLongClick {
        void delete(int position, String pid);
    }
}
