/*
 * Receives Baidu suggestion results, turns each entry that has a position into a LocationGpsBean,
 * and hands the list to the registered OnGetSuggestionResListener. When nothing usable comes back,
 * it also shows a no-result toast.
 */
package com.hzy.clproject.map.listener;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.hzy.clproject.R;
import com.hzy.clproject.map.LocationGpsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns Baidu place suggestions into LocationGpsBean rows. Suggestions without a position are
 * dropped, since the picker centres the map on each row's point.
 */
public class MyGetSuggResultListener implements OnGetSuggestionResultListener {

    /**
     * Used only to build and show the toast.
     */
    private Context mContext;
    private OnGetSuggestionResListener mListener;

    public MyGetSuggResultListener(Context context) {
        this.mContext = context;
    }

    public void setOnGetSuggestionResListener(OnGetSuggestionResListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult result) {
        List<LocationGpsBean> list = new ArrayList<>();
        // A null result or a null suggestion list is handled like an empty one.
        if (result != null && result.getAllSuggestions() != null) {
            for (SuggestionResult.SuggestionInfo info : result.getAllSuggestions()) {
                if (info == null || info.pt == null) {
                    continue;
                }
                LocationGpsBean bean = new LocationGpsBean();
                bean.blackName = info.key;
                // City and district are joined with no separator. When both are null the string is
                // empty, and the row uses the keyword as its address.
                String address = (info.city == null ? "" : info.city) + (info.district == null ? "" : info.district);
                bean.address = TextUtils.isEmpty(address) ? info.key : address;
                bean.uId = info.uid;
                bean.pt = info.pt;
                list.add(bean);
            }
        }
        if (list.isEmpty()) {
            // Shown both when no suggestions came back and when every entry lacked a position.
            Toast.makeText(mContext, mContext.getString(R.string.usercenter_search_no_result), Toast.LENGTH_SHORT).show();
        }
        if (mListener != null) {
            // Called even for an empty list, so the caller always hears about the search.
            mListener.onGetSuggestionRes(list);
        }
    }

    public interface OnGetSuggestionResListener {
        void onGetSuggestionRes(List<LocationGpsBean> list);
    }
}
