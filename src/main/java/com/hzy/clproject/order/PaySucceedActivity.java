/*
 * Shows the payment result page: the toolbar title comes from toolbarTitle, tvBack closes the page
 * and tvOrder opens the order list. ButterKnife binds the fields in onCreate, and onDestroy
 * releases any banner ad held in mBannerAd.
 */
package com.hzy.clproject.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrinex.common.util.ScreenUtils;
import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.util.DensityUtils;
import com.mob.adsdk.AdSdk;

public class PaySucceedActivity extends BaseToolbarActivity {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvOrder)
    TextView tvOrder;
    @BindView(R.id.container)
    ViewGroup mContainer;
    private AdSdk.BannerAd mBannerAd;

    /**
     * Opened from the order list when a pay broadcast arrives, and it only needs the calling
     * activity.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, PaySucceedActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//清除栈中位于其上方的activity
        activity.startActivity(i);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Calls finish after the default back handling, so the page closes even if a base class
        // overrides back.
        finish();
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_succeed;
    }

    @Override
    protected String toolbarTitle() {
        return "订单结果";
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        tvBack.setOnClickListener(v -> {
            finish();
        });
        tvOrder.setOnClickListener(v -> {
            // Each click starts a new order list screen, and this page stays open beneath it.
            startActivity(new Intent(this, MyOrderActivity.class));
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from views in this activity's window.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyBannerAd();
    }

    private void loadBannerAd() {
        float width = DensityUtils.px2dip(this, DensityUtils.getScreenWidth(this)
                - getResources().getDimension(R.dimen.activity_content_padding) * 2);
        float height = ScreenUtils.dp2px(120.0F);
        AdSdk.getInstance().loadBannerAd(this, "b1", mContainer, width, height, new AdSdk.BannerAdListener() {
            @Override
            public void onAdLoad(String slotId, AdSdk.BannerAd bannerAd) {
                bannerAd.setRefreshInterval(30);
                mBannerAd = bannerAd;
            }

            @Override
            public void onAdShow(String slotId) {
            }

            @Override
            public void onAdClick(String slotId) {
            }

            @Override
            public void onAdClose(String slotId) {
            }

            @Override
            public void onError(String slotId, int code, String msg) {
            }
        });
    }

    /**
     * Has no effect when no ad was loaded, and it clears the field so a second call does nothing.
     */
    private void destroyBannerAd() {
        if (null != mBannerAd) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
