/*
 * Shows a full-screen popup for choosing a product option and a quantity before buying or adding
 * to a cart. The constructor inflates pop_select, binds its views through ButterKnife, and wires
 * the close, quantity and action buttons. setData must then be called with a non-empty list to
 * fill the option list and show the first item's price, memo and image. Taps on an option, buy or
 * cart are reported to an OnItemClick listener with the quantity text and the selected
 * SelectProductModel. showPop toggles visibility, and the dismiss listener keeps its flag in step.
 */
package com.hzy.clproject.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.common.Config;
import com.talrinex.data.model.SelectProductModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.adapter.SelectModeAdapter;
import com.hzy.clproject.util.DeviceUtil;

import java.util.List;

public class SelectPopWindow extends PopupWindow {

    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.tvJian)
    TextView tvJian;
    @BindView(R.id.tvNum)
    TextView tvNum;
    @BindView(R.id.tvJia)
    TextView tvJia;
    @BindView(R.id.tvCl)
    TextView tvCl;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.rootView)
    View rootView;
    @BindView(R.id.llBuy)
    View llBuy;
    @BindView(R.id.llShopping)
    View llShopping;
    @BindView(R.id.modeRy)
    RecyclerView recyclerView;

    private View conentView;
    private Drawable backgroundDrawable = new ColorDrawable(0x20000000);
    private String mSelectValue;
    private SelectModeAdapter adapter;
    private List<SelectProductModel> data;

    /**
     * The list needs at least one element, since index 0 fills the header. This must be called
     * after construction because recyclerView is bound in init, and each call replaces the
     * adapter.
     */
    public void setData(List<SelectProductModel> data) {
        this.data = data;
        adapter = new SelectModeAdapter(data);
        recyclerView.setAdapter(adapter);
        tvPrice.setText("¥" + data.get(0).getDisAmonut());
        tvCl.setText(data.get(0).getMemo());
        loadImg(Config.ImageUrl + data.get(0).getPicUrl());
        // Price, memo, image and selection update on every tap; a set OnItemClick also refreshes.
        adapter.setOnItemViewClickListener((position, model) -> {
            tvPrice.setText("¥" + model.getDisAmonut());
            tvCl.setText(model.getMemo());
            adapter.setCurrentPosition(position);
            loadImg(Config.ImageUrl + model.getPicUrl());
            if (onItemClick != null) {
                onItemClick.refresh(model);
            }
        });
    }

    private void loadImg(String url) {
        // Glide gets the application context, so the load follows the app lifecycle rather than
        // this popup's. The image is rounded with a 10px radius and cached on disk in every form.
        Glide.with(AppImpl.getInstance().getApplicationContext())
                .load(url)
                .optionalTransform(new RoundedCorners(10))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivLogo);
    }

    private boolean isPopShowing = false;
    View mPopView;

    @SuppressWarnings("ConstantConditions")
    public SelectPopWindow(Context mContext) {
        super(mContext);
        init(mContext);
    }

    private void init(Context mContext) {
        // ButterKnife.bind must run before any bound field is used, and every listener below
        // relies on it.
        mPopView = LayoutInflater.from(mContext).inflate(R.layout.pop_select, null);
        ButterKnife.bind(this, mPopView);
        setContentView(mPopView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(backgroundDrawable);
        this.setTouchable(true);
        this.setOutsideTouchable(false);
        // A tap on rootView that no clickable child takes closes the popup, the same as the close
        // icon.
        rootView.setOnClickListener(v -> {
            dismiss();
        });
        close.setOnClickListener(v -> {
            dismiss();
        });
        // Resets the toggle flag however the popup closes, including a back press or a button, so
        // the next showPop call shows the popup again.
        this.setOnDismissListener(() -> {
            isPopShowing = false;
        });
        tvJia.setOnClickListener(v -> {
            String s = tvNum.getText().toString();
            // tvNum must hold a plain integer, or Integer.parseInt throws.
            tvNum.setText((Integer.parseInt(s) + 1) + "");
        });
        tvJian.setOnClickListener(v -> {
            String s = tvNum.getText().toString();
            // The count never drops below 1: from 2 it goes to 1, and from 1 it stays at 1.
            if (Integer.parseInt(s) > 1) {
                tvNum.setText((Integer.parseInt(s) - 1) + "");
            } else {
                tvNum.setText("1");
            }
        });
        llBuy.setOnClickListener(v -> {
            // Buy reports the quantity text and the model at the adapter's current position but
            // leaves the popup open; the cart action below also dismisses it.
            mSelectValue = tvNum.getText().toString();
            if (onItemClick != null) {
                onItemClick.onItemClick(mSelectValue, data.get(adapter.getCurrentPosition()));
            }
        });
        llShopping.setOnClickListener(v -> {
            mSelectValue = tvNum.getText().toString();
            if (onItemClick != null) {
                onItemClick.addShopping(mSelectValue, data.get(adapter.getCurrentPosition()));
            }
            dismiss();
        });
    }

    OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        showAsDropDown(anchor, xoff, yoff, Gravity.TOP | Gravity.START);
    }

    // 7.0以上将弹窗高度限制在锚点下方的剩余内容区域内
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // The height is clamped only on 7.0 and later, and only when it isn't WRAP_CONTENT.
        // MATCH_PARENT, as set in init, is -1, so getHeight() > 0 fails and the clamp is applied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && getHeight() != ViewGroup.LayoutParams.WRAP_CONTENT) {
            if (!(getContentView().getContext() instanceof Activity)) {
                // If the content view's context is not an Activity, the popup is not shown at all.
                return;
            }
            //7.0以上
            int contentHeight = DeviceUtil.getContentHeight((Activity) getContentView().getContext());
            int[] anchorLoc = new int[2];
            anchor.getLocationOnScreen(anchorLoc);
            // This is the space below the anchor: a content height of 1800, an anchor top of 300
            // and an anchor height of 100 give 1400 pixels.
            int height = contentHeight - anchorLoc[1]
                    - anchor.getHeight();
            if (getHeight() > 0 && getHeight() < height) {
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            } else {
                setHeight(height);
                super.showAsDropDown(anchor, xoff, yoff, gravity);
            }
        } else {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        }
    }

    /**
     * Shows the popup at the bottom of v's window through showAtLocation rather than the drop-down
     * path above, so no height clamp applies here.
     */
    public void showPop(View v) {
        if (isPopShowing) {
            isPopShowing = false;
            dismiss();
        } else {
            isPopShowing = true;
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }


    public interface OnItemClick {
        void onItemClick(String value, SelectProductModel model);

        void addShopping(String value, SelectProductModel model);

        void refresh(SelectProductModel model);
    }
}
