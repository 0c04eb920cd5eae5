/*
 * Shows MsgModel entries in a message row, where the tab field decides which model fields fill the
 * description, time and title, and which icon is shown. Tab 1 uses getMsg, getOpDate and
 * getOpPeople with the ic_my_msg icon. Any other value, including the default 0, uses getContent,
 * getCreateDate and getTitle with xx_ico. Call setTab before rows bind, because rows that are
 * already bound keep their text until they bind again.
 */
package com.hzy.clproject.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.http.response.MsgModel;
import com.hzy.clproject.R;

import java.util.List;

public class MsgAdapter extends BaseAdapter<MsgModel, BaseViewHolder> {
    /**
     * Defaults to 0, which selects the non-1 branch.
     */
    int tab;

    public void setTab(int tab) {
        this.tab = tab;
    }

    public MsgAdapter(List<MsgModel> data) {
        super(data);
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.message_item;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        TextView tvDesc = holder.itemView.findViewById(R.id.tvDesc);
        TextView tvTime = holder.itemView.findViewById(R.id.tvTime);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        ImageView ivMsg = holder.itemView.findViewById(R.id.ivMsg);

        if (getData() != null) {
            // A null entry skips binding, so a recycled row keeps the text and icon from its
            // previous item.
            if (getData().get(position) != null) {
                if (tab == 1) {
                    tvDesc.setText(getData().get(position).getMsg());
                    tvTime.setText(getData().get(position).getOpDate());
                    tvTitle.setText(getData().get(position).getOpPeople());
                    ivMsg.setImageResource(R.mipmap.ic_my_msg);

                } else {
                    tvDesc.setText(getData().get(position).getContent());
                    tvTime.setText(getData().get(position).getCreateDate());
                    tvTitle.setText(getData().get(position).getTitle());
                    ivMsg.setImageResource(R.mipmap.xx_ico);
                }
            }
        }
    }
}
