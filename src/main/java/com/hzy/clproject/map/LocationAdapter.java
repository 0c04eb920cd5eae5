/*
 * Shows a list of location beans as rows with a name and an address, and passes a row's bean to an
 * OnSelect listener when its select view is tapped.
 */
package com.hzy.clproject.map;

import android.view.View;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.hzy.clproject.R;

import java.util.List;

public class LocationAdapter extends BaseAdapter<LocationGpsBean, BaseViewHolder> {
    private int mPosition;
    List<LocationGpsBean> poiInfos=null;
    public LocationAdapter(List<LocationGpsBean> list) {
        super(list);
    }
    public void setPosition(int position){
        mPosition=position;
    }

    @Override
    protected int getItemViewLayoutResId(int type) {
        return R.layout.recy_location_item;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        // The three views are looked up on every bind rather than cached in the holder.
        TextView locationName = holder.itemView.findViewById(R.id.location_name);
        TextView locationLocal = holder.itemView.findViewById(R.id.location_local);
        TextView tvSelect = holder.itemView.findViewById(R.id.tvSelect);
        // blackName fills the name line and address the second line.
        locationName.setText(getData().get(position).blackName);
        locationLocal.setText(getData().get(position).address);
        // The listener is read at click time, so setOnSelect can be called after binding; with
        // none set the tap is ignored.
        tvSelect.setOnClickListener(v -> {
            if (onSelect != null) {
                // The click uses the position captured at bind time to fetch the bean from
                // getData().
                onSelect.select(getData().get(position));
            }

        });
    }


    public interface OnSelect {
        void select(LocationGpsBean locationGpsBean);
    }

    OnSelect onSelect;

    public void setOnSelect(OnSelect onSelect) {
        this.onSelect = onSelect;
    }
}
