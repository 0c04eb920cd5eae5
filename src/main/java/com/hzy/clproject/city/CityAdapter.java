/*
 * Shows a list of CityInfo items as rows that display each city name. A tap on a name reports the
 * city code, name and position through an ISelectValue callback. getPositionForSection searches
 * the same list by group letter.
 */
package com.hzy.clproject.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.model.CityInfo;
import com.hzy.clproject.R;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself is kept, so getItemCount and every lookup read its current
     * contents.
     */
    private List<CityInfo> mCityList;
    public CityAdapter(Context mContext, List<CityInfo> list){
        this.mContext=mContext;
        this.mCityList=list;
    }
    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.item_city,parent,false);
        CityViewHolder cityViewHolder=new CityViewHolder(view);
        return cityViewHolder;
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, int position) {
        holder.bindData(mCityList.get(position));
        // The listener field is read at tap time, so setISelectValue must run before any tap or
        // the call hits a null field.
        holder.mTextViewCityName.setOnClickListener(v -> mISelectValue.getSelectValue(mCityList.get(position).getCityCode(),
                mCityList.get(position).getCityName(),position));
    }

    @Override
    public int getItemCount() {
        return mCityList.size();
    }

    static class CityViewHolder extends RecyclerView.ViewHolder{
        TextView mTextViewCityName;
        CityViewHolder(View itemView) {
            super(itemView);
            mTextViewCityName=itemView.findViewById(R.id.item_city_text);
        }
        void bindData(CityInfo cityInfo){
            mTextViewCityName.setText(cityInfo.getCityName());
        }
    }
    //通过城市首字母获取索引值
    public int getPositionForSection(char section) {
        // Linear scan that returns the first row whose group starts with section, e.g. groups [A,
        // A, B] with 'B' give 2, or -1 if none match; every group must be non-empty for charAt(0).
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mCityList.get(i).getGroup();
            char firstChar = sortStr.charAt(0);
            if (firstChar == section){
                return i;
            }
        }
        return -1;
    }
    ISelectValue mISelectValue;
    public void setISelectValue(ISelectValue value){
        this.mISelectValue=value;
    }
    public interface ISelectValue{
        void getSelectValue(String cityCode,String cityName,int position);
    }
}
