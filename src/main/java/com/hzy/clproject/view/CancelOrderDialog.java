/*
 * Centered popup that lists order-cancel reasons through a CancelReasonAdapter. Tapping an item
 * stores its position in the adapter. Confirm sends that item's title to OnMenuClick and
 * dismisses. The adapter exists from field initialisation, so setContent works whether it is
 * called before or after onCreate.
 */
package com.hzy.clproject.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrinex.data.model.CancelOrderReson;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.CancelReasonAdapter;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单原因选择弹窗
 *
 */
public class CancelOrderDialog extends CenterPopupView {

    private TextView tvCancel;
    private TextView tvOk;
    private List<CancelOrderReson> list;
    private RecyclerView recyclerView;
    private CancelReasonAdapter adapter = new CancelReasonAdapter(new ArrayList<>());

    /**
     * Replaces the adapter's own data list with the given items through clear and addAll, then
     * refreshes the list.
     */
    public void setContent(List<CancelOrderReson> list) {
        this.list = list;
        if (adapter == null) {
            adapter = new CancelReasonAdapter(list);
        }
        adapter.getData().clear();
        adapter.getData().addAll(list);
        adapter.notifyDataSetChanged();
    }

    OnMenuClick onMenuClick;

    public CancelOrderDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancel = findViewById(R.id.tvCancel);
        recyclerView = findViewById(R.id.reasonRy);

        tvOk = findViewById(R.id.tvOk);
        tvCancel.setOnClickListener((v) -> dismiss());

        tvOk.setOnClickListener(v -> {
            if (onMenuClick != null) {
                // The reason is looked up by the position last stored in the adapter. With no
                // callback set, the button neither reports nor dismisses.
                onMenuClick.ok(adapter.getData().get(adapter.getPos()).getTitle());
                dismiss();
            }
        });

        // An item tap only records the selection; nothing is reported until confirm.
        adapter.setOnItemViewClickListener((pos, reason) -> {
            adapter.setPos(pos);
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnMenuClick(OnMenuClick onMenuClick) {
        this.onMenuClick = onMenuClick;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_cancel_order;
    }

    public interface OnMenuClick {
        void ok(String reason);
    }
}
