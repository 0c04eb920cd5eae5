/*
 * Binds AddressMode items into item_address rows. Each row shows a name, a phone number and an
 * address built from the optional rejectaddress plus house info, with a tag shown only for the
 * default address. Tapping the edit icon opens InsertAddressActivity with that item. A long press
 * passes the item's id to the DeleteCallback registered through setCallback.
 */
package com.hzy.clproject.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.AddressMode;
import com.hzy.clproject.R;
import com.hzy.clproject.address.InsertAddressActivity;

import java.util.List;

public class AddressListAdapter extends BaseAdapter<AddressMode, BaseViewHolder> {

    /**
     * Optional; when null a long press does nothing.
     */
    DeleteCallback callback;
    public AddressListAdapter(List<AddressMode> mData) {
        super(mData);
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {

        TextView tvName = holder.itemView.findViewById(R.id.tvName);
        TextView tvMobile = holder.itemView.findViewById(R.id.tvMobile);
        TextView tvAddress = holder.itemView.findViewById(R.id.tvAddress);
        TextView tvMoren = holder.itemView.findViewById(R.id.tvMoren);
        ImageView ivEdit = holder.itemView.findViewById(R.id.ivEdit);
        ImageView ivDelete = holder.itemView.findViewById(R.id.ivDelete);

        // Set before the null check below; the item is read only when the icon is clicked. The
        // cast requires the row's context to be an Activity.
        ivEdit.setOnClickListener((onEditClick)->{
            InsertAddressActivity.start((Activity) holder.itemView.getContext(),getData().get(position));
        });

        if(getData()==null){
            return;
        }

        if(getData().get(position).getRejectaddress()!=null){

            // The parts are joined with no separator. For example, path "P", address "A" and house
            // info "H" display as "PAH".
            tvAddress.setText(getData().get(position).getRejectaddress().getPath()+
                    getData().get(position).getRejectaddress().getAddress() +
                    getData().get(position).getHouseInfo());
        }else{
            // Items without rejectaddress show the house info alone.
            tvAddress.setText(getData().get(position).getHouseInfo());
        }

        tvMobile.setText(getData().get(position).getRejectPhone());
        tvName.setText(getData().get(position).getTitle());
        // Both branches set the visibility, so a recycled row never keeps the tag from a previous
        // default item.
        if(getData().get(position).isIsDefault()){
            tvMoren.setVisibility(View.VISIBLE);
        }else{
            tvMoren.setVisibility(View.GONE);
        }

        holder.itemView.setOnLongClickListener((click)->{
            if(callback!=null){
                callback.delete(getData().get(position).getId());
            }
            // Returns false, so the long press is reported but not consumed.
            return false;
        });




    }

    public void setCallback(DeleteCallback callback){
        this.callback=callback;
    }


    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_address;
    }

    public interface DeleteCallback{
        public void delete(String id);
    }
}
