/*
 * Shows one page of up to 100 account records fetched with MyAccountTask (flag "clb"), a count
 * taken from the login data, and an ad banner placed in mContainer. initView starts the request,
 * sets the count text, then releases any held ad and loads a new one; onDestroy releases the held
 * ad. Request replies switch between the list and the status view, whose error state offers a
 * retry. banner and onBanner fill the ConvenientBanner from BannerTask data and hide it when none
 * comes back.
 */
package com.hzy.clproject.life.clflower;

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
import com.talrinex.domain.common.MyAccountTask;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.hzy.clproject.AppImpl;
import com.hzy.clproject.R;
import com.hzy.clproject.RequestResultStatusView;
import com.hzy.clproject.adapter.BannerHolder;
import com.hzy.clproject.adapter.MyCLBAdapter;
import com.hzy.clproject.base.BaseFragment;
import com.hzy.clproject.util.DensityUtils;
import com.mob.adsdk.AdSdk;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCLDescFragment extends BaseFragment {

    /**
     * Rebuilt from the reply's list on each non-empty reply, replacing the RecyclerView's previous
     * adapter.
     */
    MyCLBAdapter adapter;

    /**
     * These fields are filled by MyCLDescFragment_ViewBinding and set to null by its unbind.
     */
    @BindView(R.id.listview)
    RecyclerView collectRy;
    @BindView(R.id.empty)
    RequestResultStatusView empty;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.banner)
    ConvenientBanner<BannerModel> mBanner;
    @BindView(R.id.container)
    ViewGroup mContainer;

    /**
     * Holds at most one loaded ad, or null when none is held.
     */
    private AdSdk.BannerAd mBannerAd;

    @Override
    protected int bindLayout() {
        return R.layout.activity_cl;
    }

    @Override
    protected void initView() {
        super.initView();
        request();
        // Appending "" makes the count text, so setText(CharSequence) is used and not the int
        // overload, which expects a string resource id.
        tvPrice.setText(AppImpl.getInstance().getLoginData().getClCnt()+"");
        // Releasing first means that running initView again leaves only the newly loaded ad held.
        destroyBannerAd();
        loadBannerAd();
    }

    private void request(){
        // hideLoading runs in both callbacks before the view check, so the indicator is always
        // stopped even if the page was left.
        showLoading();
        Map<String,Object> params = new HashMap<>();
        params.put("page", 1);
        // Only page 1 is requested, with no load-more, so at most 100 rows are shown.
        params.put("pageSize", 100);
        params.put("flag", "clb");
        UseCaseHandler.getInstance().execute(new MyAccountTask(), new MyAccountTask.RequestValues(params), new UseCase.UseCaseCallback<MyAccountTask.ResponseValue>() {
            @Override
            public void onSuccess(MyAccountTask.ResponseValue response) {
                hideLoading();
                // The page may have been left (its views unbound) before the reply came.
                if (getView() == null) {
                    return;
                }
                // A null page, a null list and zero rows all end in the empty state.
                if (response.getData() == null || response.getData().getDataList() == null || response.getData().getDataList().size() <= 0){
                    empty.setVisibility(View.VISIBLE);
                    empty.empty();
                    collectRy.setVisibility(View.GONE);
                }else {
                    empty.setVisibility(View.GONE);
                    collectRy.setVisibility(View.VISIBLE);
                    adapter = new MyCLBAdapter(response.getData().getDataList());
                    collectRy.setAdapter(adapter);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Errors show the network error page, whose retry sends the request again.
                hideLoading();
                if (getView() == null) {
                    return;
                }
                // badNetwork returns the status view itself, which lets setVisibility be chained;
                // its retry runs request again, which shows loading again.
                empty.badNetwork(() -> request()).setVisibility(View.VISIBLE);
                collectRy.setVisibility(View.GONE);
            }
        });
    }

    private void banner() {
        HashMap<String, String> params = new HashMap<>();
        UseCaseHandler.getInstance().execute(new BannerTask(), new BannerTask.RequestValues(params), new UseCase.UseCaseCallback<BannerTask.ResponseValue>() {
            @Override
            public void onSuccess(BannerTask.ResponseValue response) {
                // No data hides the banner; an error leaves it as it was.
                if (response.getData() != null && response.getData().size() > 0) {
                    onBanner(response.getData());
                } else {
                    mBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void onBanner(List<BannerModel> list) {
        // A null list is ignored.
        if (list == null) return;
        mBanner.setPages(new CBViewHolderCreator() {
            @Override
            public Holder createHolder(View itemView) {
                return new BannerHolder(itemView);
            }

            @Override
            public int getLayoutId() {
                return R.layout.banner_item_home;
            }
        }, list).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        // With one page there are no indicator dots and no auto-turn; with more, the pages turn
        // every 5000 ms.
        if (list.size() > 1) {
            mBanner.setPointViewVisible(true).startTurning(5000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so a held ad is released as the fragment is torn down.
        destroyBannerAd();
    }

    private void loadBannerAd() {
        // The ad width is the screen width less the content padding on each side, converted from
        // px to dip: for example 1080 px less 2 × 30 px is 1020 px, which at density 3 is 340 dip.
        // The height is 120 dp passed through ScreenUtils.dp2px.
        float screenWidth = DensityUtils.getScreenWidth(requireContext());
        float padding = getResources().getDimension(R.dimen.activity_content_padding);
        float adWidth = DensityUtils.px2dip(requireContext(), screenWidth - padding * 2);
        float adHeight = ScreenUtils.dp2px(120);
        // The ad is requested for slot "b1" and placed in mContainer; load failures, shows, clicks
        // and closes are ignored.
        AdSdk.getInstance().loadBannerAd(requireActivity(), "b1", mContainer, adWidth, adHeight, new AdSdk.BannerAdListener() {
            @Override
            public void onError(String slotId, int code, String message) {

            }

            @Override
            public void onAdLoad(String slotId, AdSdk.BannerAd bannAd) {
                // The loaded ad is kept so destroyBannerAd can release it on the next initView or
                // in onDestroy; one that comes after onDestroy is released at once.
                if (!isAdded()) {
                    bannAd.destroy();
                    return;
                }
                // The refresh interval is set before the ad is kept in mBannerAd.
                bannAd.setRefreshInterval(30);
                mBannerAd = bannAd;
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
        });
    }

    private void destroyBannerAd() {
        // The field is cleared after destroy, so a second call does nothing.
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
