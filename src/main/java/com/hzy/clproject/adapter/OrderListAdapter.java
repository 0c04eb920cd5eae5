/*
 * Renders order rows: the first item's image and title, the order memo, status title, total price
 * and quantity, plus five action views for pay, complain, comment, cancel and receive. Which
 * actions show depends on the tab string from setTab and, for some tabs, on the order's object
 * state, score state and complain state. The checks run in sequence and several can match, so
 * later blocks override visibility set by earlier ones. Taps go to an OnViewClick callback from
 * setOnViewClick; each passes the order id, except comment, which passes the whole model.
 */
package com.hzy.clproject.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talrinex.common.Config;
import com.talrinex.common.base.BaseAdapter;
import com.talrinex.common.base.BaseViewHolder;
import com.talrinex.data.model.OrderListModel;
import com.talrinex.data.model.ProductListModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.R;

import java.util.List;

public class OrderListAdapter extends BaseAdapter<OrderListModel, BaseViewHolder> {
    /**
     * Null until setOnViewClick is called; every tap handler checks it before calling.
     */
    OnViewClick onViewClick;
    /**
     * Starts empty, which matches none of the tab checks, so only receive gets hidden and the
     * other actions keep what the layout or a previous bind left.
     */
    private String tab = "";

    public OrderListAdapter(List<OrderListModel> data) {
        super(data);
    }

    /**
     * Read only while binding, so it must be set before rows bind, or the list must be rebound
     * afterwards.
     */
    public void setTab(String tab) {
        this.tab = tab;
    }

    @Override
    protected int getItemViewLayoutResId(int viewType) {
        return R.layout.item_order;
    }

    @Override
    protected BaseViewHolder getViewHolder(int viewType, View itemView) {
        return new BaseViewHolder(itemView);
    }

    @Override
    public void onBindBaseViewHolder(BaseViewHolder holder, int position) {
        ImageView ivLogo = holder.itemView.findViewById(R.id.ivLogo);
        TextView tvTitle = holder.itemView.findViewById(R.id.tvTitle);
        TextView tvNum = holder.itemView.findViewById(R.id.tvNum);
        TextView tvPrice = holder.itemView.findViewById(R.id.tvPrice);
        TextView tvClNum = holder.itemView.findViewById(R.id.tvClNum);
        TextView tvStatus = holder.itemView.findViewById(R.id.tvStatus);
        TextView toPay = holder.itemView.findViewById(R.id.toPay);
        TextView toTouSu = holder.itemView.findViewById(R.id.toTouSu);
        TextView tvComment = holder.itemView.findViewById(R.id.tvComment);
        TextView cancelOrder = holder.itemView.findViewById(R.id.cancelOrder);
        TextView toReceive = holder.itemView.findViewById(R.id.toReciev);

        if (getData() != null) {
            tvClNum.setText(getData().get(position).getMemo());

            // Only the first item supplies the image and title; with a null or empty item list,
            // both keep a recycled row's previous content.
            List<ProductListModel> items = getData().get(position).getItems();
            if (items != null && items.size() > 0) {
                String url = Config.ImageUrl + items.get(0).getPicUrl();

                Glide.with(holder.itemView.getContext())
                        .load(url)
                        .transform(new RoundedCorners(20))
                        .into(ivLogo);

                tvTitle.setText(items.get(0).getTitle());
            }

            tvStatus.setText(getData().get(position).getObjectStateTitle());

            // The amount follows the yuan sign with no decimal formatting.
            tvPrice.setText("¥" + getData().get(position).getAmount());

            // With quantity 3, the text ends in "x3".
            tvNum.setText("数量:x" + getData().get(position).getQuantity());

            //获取订单状态，根据状态控制底部按钮显示
            int state = getData().get(position).getObjectState();
            // For tab "0", the checks run in order and each later match overrides earlier ones.
            // State 11 shows pay and cancel; score state "20" shows comment; complaint state "10"
            // shows complain. Both states together show comment and complain, and state 98 hides
            // all four. With no match, the four stay hidden and the status keeps the layout colour.
            if ("0".equals(tab)) {
                // Hiding all four first means the checks below only need to turn views on for
                // their case; receive is handled later by the tab "20" check.
                toPay.setVisibility(View.GONE);
                toTouSu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                // tvNum keeps the layout's text colour
                tvStatus.setTextColor(tvNum.getTextColors());
                // Example: state 11 with score "20" and complaint "10" ends with comment and
                // complain visible and pay and cancel hidden, because the later checks override
                // this one.
                if (state == 11) {
                    toPay.setVisibility(View.VISIBLE);
                    toTouSu.setVisibility(View.GONE);
                    tvComment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.VISIBLE);
                }

                // The score state is compared as a string with the literal first, so a null score
                // state just fails the check.
                if ("20".equals(getData().get(position).getScoreState())) {
                    toPay.setVisibility(View.GONE);
                    toTouSu.setVisibility(View.GONE);
                    tvComment.setVisibility(View.VISIBLE);
                    cancelOrder.setVisibility(View.GONE);
                }

                if ("10".equals(getData().get(position).getComplainState())) {
                    toPay.setVisibility(View.GONE);
                    toTouSu.setVisibility(View.VISIBLE);
                    tvComment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.GONE);
                }

                // This check must follow the two single checks; if it came earlier, the
                // complaint-only check would hide comment again.
                if ("20".equals(getData().get(position).getScoreState()) && "10".equals(getData().get(position).getComplainState())) {
                    toPay.setVisibility(View.GONE);
                    toTouSu.setVisibility(View.VISIBLE);
                    tvComment.setVisibility(View.VISIBLE);
                    cancelOrder.setVisibility(View.GONE);
                    // This is the only case inside tab "0" that changes the status colour.
                    tvStatus.setTextColor(Color.parseColor("#798799"));
                }

                // It comes last in the block, so state 98 overrides every earlier match, even when
                // the score or complaint states also match.
                if (state == 98) {
                    toPay.setVisibility(View.GONE);
                    toTouSu.setVisibility(View.GONE);
                    tvComment.setVisibility(View.GONE);
                    cancelOrder.setVisibility(View.GONE);
                }
            }

            // Shows pay and cancel on every row whatever the order's own state, and colours the
            // status red.
            if ("11".equals(tab)) {
                toPay.setVisibility(View.VISIBLE);
                toTouSu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(Color.parseColor("#FF0000"));
            }
            // For tab "20" this shows complain when the complaint state is "10"; the tab "20"
            // block below sets the same complain result again and also shows receive.
            if ("20".equals(tab) && "10".equals(getData().get(position).getComplainState())) {
                toPay.setVisibility(View.GONE);
                toTouSu.setVisibility(View.VISIBLE);
                tvComment.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                tvStatus.setTextColor(Color.parseColor("#798799"));
            }

            // This tab shows only comment, on every row.
            if ("apiClientWaitScoreList".equals(tab)) {
                toPay.setVisibility(View.GONE);
                toTouSu.setVisibility(View.GONE);
                tvComment.setVisibility(View.VISIBLE);
                cancelOrder.setVisibility(View.GONE);
                tvStatus.setTextColor(Color.parseColor("#798799"));
            }

            // This is the only place receive is shown; the else hides it for every other tab, so
            // recycled rows do not keep it.
            if ("20".equals(tab)) {
                toPay.setVisibility(View.GONE);
                // Complain stays for complaint state "10", as the block above set it
                toTouSu.setVisibility("10".equals(getData().get(position).getComplainState()) ? View.VISIBLE : View.GONE);
                tvComment.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                toReceive.setVisibility(View.VISIBLE);
                tvStatus.setTextColor(Color.parseColor("#798799"));
            } else {
                toReceive.setVisibility(View.GONE);
            }

            // This tab shows only cancel, on every row.
            if ("10".equals(tab)) {
                toPay.setVisibility(View.GONE);
                toTouSu.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.VISIBLE);
                toReceive.setVisibility(View.GONE);
                tvStatus.setTextColor(Color.parseColor("#798799"));
            }

            // Hides every action except complain, which follows the order's complaint state.
            if ("30".equals(tab)) {
                toPay.setVisibility(View.GONE);
                tvComment.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                toReceive.setVisibility(View.GONE);
                tvStatus.setTextColor(Color.parseColor("#798799"));

                if ("10".equals(getData().get(position).getComplainState())) {
                    toTouSu.setVisibility(View.VISIBLE);
                } else {
                    toTouSu.setVisibility(View.GONE);
                }
            }
        }

        // Listeners are reattached on every bind, even when the data list is null, and each one
        // reads the order at the captured position when tapped.
        toPay.setOnClickListener(v -> {
            if (onViewClick != null) {
                // Passes the order id and the order's getYhjId value.
                onViewClick.toPay(getData().get(position).getId(), getData().get(position).getYhjId());
            }
        });

        tvComment.setOnClickListener(v -> {
            if (onViewClick != null) {
                // Comment is the only action that gets the whole model instead of an id.
                onViewClick.comment(getData().get(position));

            }
        });

        cancelOrder.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.cancel(getData().get(position).getId());
            }
        });

        toTouSu.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.complain(getData().get(position).getId());
            }
        });

        toReceive.setOnClickListener(v -> {
            if (onViewClick != null) {
                onViewClick.toRecieve(getData().get(position).getId());
            }
        });
    }

    /**
     * Receives row actions; all methods except comment take the order's getId value.
     */
    public interface OnViewClick {
        void toPay(String oid, String yhjid);

        void comment(OrderListModel model);

        void cancel(String oid);

        void complain(String oid);

        void toRecieve(String oid);
    }

    /**
     * Replaces any earlier callback; rows that are already bound use the new one, because their
     * listeners read the field at tap time.
     */
    public void setOnViewClick(OnViewClick onViewClick) {
        this.onViewClick = onViewClick;
    }
}
