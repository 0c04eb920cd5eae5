/*
 * Shows the user's recommendation list loaded through MyIntroducTask, with a count in tvAllNum and
 * an empty-state view when the list is missing or empty, and loads an advertising banner into
 * mContainer. initView starts the list request, then releases any held ad before requesting a new
 * one. onDestroy releases the ad, and the load callback releases it itself if it arrives after the
 * screen is gone. onBanner fills a ConvenientBanner from a list of BannerModel pages and
 * auto-turns it only when there is more than one page.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.data.model.BannerModel;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.BannerTask;
import com.talrinex.domain.common.MyIntroducTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.BannerHolder;
import com.hzy.clproject.adapter.MyRecommedAdapter;
import com.hzy.clproject.base.BaseToolbarActivity;
import com.hzy.clproject.util.DensityUtils;
import com.mob.adsdk.AdSdk;

import java.util.HashMap;
import java.util.List;

public class MyIntroducActivity extends BaseToolbarActivity {

    @BindView(R.id.listview)
    RecyclerView collectRy;
    @BindView(R.id.tvAllNum)
    TextView tvAllNum;
    @BindView(R.id.empty)
    RequestResultStatusView empty;
    @BindView(R.id.banner)
    ConvenientBanner<BannerModel> mBanner;
    @BindView(R.id.container)
    ViewGroup mContainer;

    MyRecommedAdapter adapter;


    @Override
    protected int getContentLayout() {
        return R.layout.activity_introduc;
    }

    /**
     * 标题
     */
    @Override
    protected String toolbarTitle() {
        return "我的推荐";
    }


    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // The list request goes out first; any ad already held in mBannerAd is released before a
        // new one is requested.
        request();
        destroyBannerAd();
        loadBannerAd();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void request() {
        showLoading();
        // The map is left empty, so the list request sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new MyIntroducTask(), new MyIntroducTask.RequestValues(map), new UseCase.UseCaseCallback<MyIntroducTask.ResponseValue>() {
            @Override
            public void onSuccess(MyIntroducTask.ResponseValue response) {
                hideLoading();
                // Each level is checked, so a null response body, a null list and an empty list
                // all fall to the empty-state branch.
                if (response.getData() != null && response.getData().getDataList() != null && response.getData().getDataList().size() > 0) {
                    // Concatenating with "" turns the value into a String, so setText shows it as
                    // text; an int argument would instead be taken as a resource id.
                    tvAllNum.setText("" + response.getData().getTotalPages());
                    empty.setVisibility(View.GONE);
                    collectRy.setVisibility(View.VISIBLE);
                    //具有参数的构造方法
                    adapter = new MyRecommedAdapter(response.getData().getDataList());
                    // A new adapter replaces the old one on every successful load.
                    collectRy.setAdapter(adapter);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    empty.empty();
                    collectRy.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Only the spinner is cleared on failure, and the list and empty view keep their
                // last state.
                hideLoading();
            }
        });
    }

    /**
     * Banner
     */

    private void banner() {
        HashMap<String, String> map = new HashMap<>();
        UseCaseHandler.getInstance().execute(new BannerTask(), new BannerTask.RequestValues(map), new UseCase.UseCaseCallback<BannerTask.ResponseValue>() {
            @Override
            public void onSuccess(BannerTask.ResponseValue response) {
                if (response.getData() != null && response.getData().size() > 0) {
                    onBanner(response.getData());
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    public void onBanner(List<BannerModel> adBeanList) {
        // A null list leaves the banner exactly as it was.
        if (adBeanList == null) {
            return;
        }
        // Each page is inflated from banner_item_home and bound by a BannerHolder.
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item_home;
            }
        }, adBeanList).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

            }
        });
        // A single page gets no indicator and no auto-turning, while two or more pages turn every
        // 5000 ms.
        if (adBeanList.size() > 1) {
            //显示指示器并自动轮播
            mBanner.setPointViewVisible(true).startTurning(5000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the loaded ad; if loading has not finished yet, onAdLoad performs the release
        // when it arrives.
        destroyBannerAd();
    }

    /**
     *  广告位 ID:b1
     */
    private AdSdk.BannerAd mBannerAd;
    private void loadBannerAd() {
        // The width is the screen width minus the content padding on both sides, passed through
        // px2dip; for example, a 1080 px screen with 32 px padding gives 1080 − 64 = 1016 px
        // before conversion.
        float adWidth = DensityUtils.px2dip(this, DensityUtils.getScreenWidth(this)
                - getResources().getDimension(R.dimen.activity_content_padding) * 2);
        // The height comes from passing 120 through ScreenUtils.dp2px.
        float adHeight = ScreenUtils.dp2px(120f);
        AdSdk.getInstance().loadBannerAd(this, "b1", mContainer, adWidth, adHeight, new AdSdk.BannerAdListener() {
            @Override
            public void onAdLoad(String placementId, AdSdk.BannerAd ad) {
                // The ad is kept so destroyBannerAd can release it later, or now if the screen
                // was destroyed before it loaded.
                ad.setRefreshInterval(30);
                mBannerAd = ad;
                if (isDestroyed()) {
                    destroyBannerAd();
                }
            }

            @Override
            public void onError(String placementId, int errorCode, String message) {
            }

            @Override
            public void onAdShow(String placementId) {
            }

            @Override
            public void onAdClick(String placementId) {
            }

            @Override
            public void onAdClose(String placementId) {
            }
        });
    }

    private void destroyBannerAd() {
        // The null check lets this run before any ad has loaded, and clearing the field turns a
        // repeated call into a no-op.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
