/*
 * Binds cart products (ProductModel) to item_shopping_product rows showing image, title, price,
 * count and a check box, and passes taps to listeners the screen registers. The two count buttons
 * report the row position and the count read from the row's tvNum text to the add/close listener:
 * type 2 for ivAdd and type 1 for ivIncrise. When the count is 1, ivIncrise calls the delete
 * listener instead. The check box reports its new state to the model listener. The adapter never
 * changes the data itself, so the counts and checks it shows come only from ProductModel on the
 * next bind.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.CheckBox;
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

public class ShopCardAdapter extends BaseAdapter<ProductModel, BaseViewHolder> {

    private OnViewItemClickListener mOnItemClickListener = null;
    /**
     * Receives check box taps. The check listener calls it without a null test, so it must be set
     * before the user can tap a box.
     */
    private OnClickListenterModel onClickListenterModel= null;

    /**
     * Optional. When unset, tapping ivIncrise at a count of 1 does nothing.
     */
    private OnClickDeleteListenter onClickDeleteListenter = null;

    /**
     * Receives count button taps. It must be set before either count button is tapped, except for
     * ivIncrise at a count of 1, which goes to the delete listener.
     */
    private OnClickAddCloseListenter onClickAddCloseListenter = null;


    public ShopCardAdapter(List<ProductModel> datas) {
        super(datas);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_shopping_product;
    }


    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ImageView ivLogo  = holder.itemView.findViewById(R.id.ivLogo);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);
        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvModel = holder.itemView.findViewById(R.id.tvModel);
        TextView tvNum = holder.itemView.findViewById(R.id.tvNum);
        TextView ivAdd = holder.itemView.findViewById(R.id.ivAdd);
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends type 2 with the count as displayed. For example, a row showing 3 reports
                // (view, 2, position, 3); the adapter itself leaves the number unchanged.
                onClickAddCloseListenter.onItemClick(v,2,position,Integer.valueOf(tvNum.getText().toString()));
            }
        });
        TextView ivIncrise = holder.itemView.findViewById(R.id.ivIncrise);
        ivIncrise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the text set at bind time, so tvNum must hold a plain
                // integer here.
                int iNum = Integer.valueOf(tvNum.getText().toString());
                // Example: at a count of 1 the delete listener receives the position, while at a
                // count of 4 the add/close listener receives (view, 1, position, 4).
                if(iNum==1){
                    if(onClickDeleteListenter!=null){
                        onClickDeleteListenter.onItemClick(v,position);
                    }
                }else{
                    onClickAddCloseListenter.onItemClick(v,1,position,iNum);
                }
            }
        });
        CheckBox itemCheck = holder.itemView.findViewById(R.id.itemCheck);
        holder.itemView.findViewById(R.id.flCheck);
        holder.itemView.findViewById(R.id.id_front);
        holder.itemView.findViewById(R.id.llItem);
        itemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A check box click toggles the box before this listener runs, so isChecked is
                // already the new state. Because this is a click listener, the setChecked call
                // during binding does not fire it.
                onClickListenterModel.onItemClick(itemCheck.isChecked(),v,position);
            }
        });
        if(getData() != null ) {
            String sImageUrl = Config.ImageUrl+getData().get(position).getPicUrl();
            tvName.setText(getData().get(position).getTitle());
            // Restores the stored check state, since a recycled row's box may still show another
            // item's state.
            itemCheck.setChecked(getData().get(position).isCheck());
            tvPrice.setText("¥ "+getData().get(position).getDisAmonut());
            tvNum.setText(""+getData().get(position).getProductNum());
            // Glide.with(View) ties the load to the row's view. The divider colour shows while the
            // image loads and stays if the load fails.
            Glide.with(holder.itemView).load(sImageUrl)
                    .placeholder(R.color.colorListDivider)
                    .transform(new RoundedCorners(16))
                    .error(R.color.colorListDivider)
                    .into(ivLogo);
        }
    }
    /**
     * 设置Item点击监听
     *
     */
    public void setOnItemClickListener(OnViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }


    public void setOnClickListenterModel(OnClickListenterModel onClickListenterModel) {
        this.onClickListenterModel = onClickListenterModel;
    }

    public void setOnClickDeleteListenter(OnClickDeleteListenter onClickDeleteListenter) {
        this.onClickDeleteListenter = onClickDeleteListenter;
    }

    public interface OnViewItemClickListener {
        void onItemClick(boolean isCheck, View view, int position);
    }


    public interface OnClickDeleteListenter {
        void onItemClick(View view, int position);
    }

    public void setOnClickAddCloseListenter(OnClickAddCloseListenter onClickAddCloseListenter) {
        this.onClickAddCloseListenter = onClickAddCloseListenter;
    }

    public interface OnClickAddCloseListenter{
        void onItemClick(View view,int type,int position,int num);
    }

    public interface OnClickListenterModel{
        void onItemClick(boolean isCheck, View view, int position);
    }
}
