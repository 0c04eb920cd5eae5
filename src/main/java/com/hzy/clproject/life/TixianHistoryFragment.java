/*
 * Shows the user's withdrawal history. It requests one page of records and fills the list, or
 * shows the empty state when nothing comes back. Each row's cancel action goes through
 * cancelOrder, which reloads the list after the server accepts it. A banner ad is also loaded into
 * the container; it is released in onDestroy, or at once if it arrives after the fragment is
 * detached.
 */
package com.hzy.clproject.life;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talrinex.common.util.ScreenUtils;
import com.talrinex.domain.UseCase;
import com.talrinex.domain.UseCaseHandler;
import com.talrinex.domain.common.CancelOrderTask;
import com.talrinex.domain.common.MyAccountTask;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.MyTXHistoryAdapter;
import com.hzy.clproject.base.BaseFragment;
import com.hzy.clproject.util.DensityUtils;
import com.mob.adsdk.AdSdk;

import java.util.HashMap;
import java.util.Map;

public class TixianHistoryFragment extends BaseFragment {

    /**
     * Rebuilt on every non-empty reply, so after a cancel the list shows fresh data, not an edited
     * copy.
     */
    MyTXHistoryAdapter adapter;
    @BindView(R.id.listview)
    RecyclerView collectRy;
    @BindView(R.id.empty)
    RequestResultStatusView empty;
    @BindView(R.id.container)
    ViewGroup mContainer;
    private AdSdk.BannerAd mBannerAd;

    @Override
    protected void initView() {
        super.initView();
        request();
        loadBannerAd();

    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_history_tixian;
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    private void request() {
        Map<String, Object> map = new HashMap<>();
        // Only page 1 with up to 100 records is requested, so records past the first 100 are not
        // shown.
        map.put("page", 1);
        map.put("pageSize", 100);
        map.put("flag", "cash");
        UseCaseHandler.getInstance().execute(new MyAccountTask(), new MyAccountTask.RequestValues(map), new UseCase.UseCaseCallback<MyAccountTask.ResponseValue>() {
            @Override
            public void onSuccess(MyAccountTask.ResponseValue response) {
                // empty becomes null once the views are unbound, so a late reply does nothing
                if (empty == null) {
                    return;
                }
                // A null data object, a null list and a zero-length list all lead to the empty
                // branch.
                if (response.getData() != null && response.getData().getDataList() != null && response.getData().getDataList().size() > 0) {
                    empty.setVisibility(View.GONE);
                    collectRy.setVisibility(View.VISIBLE);
                    adapter = new MyTXHistoryAdapter(response.getData().getDataList());
                    adapter.setCancel(new MyTXHistoryAdapter.ICancel() {
                        @Override
                        public void ok(String order) {
                            cancelOrder(order);
                        }
                    });
                    collectRy.setAdapter(adapter);
                } else {
                    empty.setVisibility(View.VISIBLE);
                    empty.empty();
                    collectRy.setVisibility(View.GONE);
                }
            }

            // A failed load shows its message and leaves whatever was shown before unchanged.
            @Override
            public void onError(int errorCode, String errorMessage) {
                showToast(errorMessage);
            }
        });
    }

    /**
     * Shows a loading state and sends the order id. Success hides it and calls request again, so
     * the cancelled record shows its new server state. Failure hides it and shows the server
     * message, leaving the list as it was.
     */
    public void cancelOrder(String orderNum) {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("id", orderNum);
        map.put("path", "clientCancelOrder");
        UseCaseHandler.getInstance().execute(new CancelOrderTask(), new CancelOrderTask.RequestValues(map), new UseCase.UseCaseCallback<CancelOrderTask.ResponseValue>() {
            @Override
            public void onSuccess(CancelOrderTask.ResponseValue response) {
                hideLoading();
                request();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                hideLoading();
                showToast(errorMessage);
            }
        });
    }
    private void loadBannerAd() {
        // Ad width is the screen width minus the content padding on both sides, converted from px
        // to dp. For example, a 1080 px screen with 48 px padding gives 1080 - 2 × 48 = 984 px
        // before conversion.
        float screenWidth = DensityUtils.getScreenWidth(requireContext());
        float horizontaPadding = getResources().getDimension(R.dimen.activity_content_padding);
        float adWidthPx = screenWidth - horizontaPadding * 2;
        float adWidth = DensityUtils.px2dip(requireContext(), adWidthPx);
        // The height is given as 120 dp converted to pixels, while the width above is given in dp.
        float adHeight = ScreenUtils.dp2px(120f);
        AdSdk.getInstance().loadBannerAd(requireActivity(), "b1", mContainer, adWidth, adHeight, new AdSdk.BannerAdListener() {
            @Override
            public void onAdLoad(String adUnitId, AdSdk.BannerAd ad) {
                //设置自动刷新时间
                ad.setRefreshInterval(30);
                // Kept so onDestroy or the check below can release it.
                mBannerAd = ad;
                // Released now if the page was destroyed before the ad loaded
                if (!isAdded()) {
                    destroyBannerAd();
                }
            }

            // A failed ad load leaves the container as it was and shows nothing to the user.
            @Override
            public void onError(String adUnitId, int code, String msg) {

            }

            @Override
            public void onAdShow(String adUnitId) {

            }

            @Override
            public void onAdClick(String adUnitId) {

            }

            @Override
            public void onAdClose(String adUnitId) {

            }
        });
    }


    private void destroyBannerAd() {
        // The null check turns repeat calls into no-ops, since the field is cleared after the
        // first destroy.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner when the fragment is destroyed. An ad that arrives later is handled
        // in onAdLoad.
        destroyBannerAd();
    }

}
